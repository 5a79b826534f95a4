/*
 * A drop-down list entry holding a display name, an int value, a string value, an optional object,
 * an id and a checked flag. Every overload of the constructor chains down to the six-argument one.
 * That constructor fills any value not passed with 0, "" or null, and leaves the entry unchecked.
 */
package com.cloud.core.beans;

import android.text.TextUtils;

import com.cloud.core.utils.GlobalUtils;

/**
 * <p>ClassName: DropListItem <br>
 * Description: 下拉加表项<br>
 *
 */
public class DropListItem {

	private String id = "";

	/**
	 * Leaves every field at its initializer: empty id, name and string, zero int, null object.
	 */
	public DropListItem() {
		isChk = false;
	}

	public DropListItem(String displayName, int intValue) {
		// For example, ("A", 5) gives intValue 5, stringValue "", objValue null and an empty id.
		this(displayName, intValue, "", null);
	}

	public DropListItem(String displayName, Object objValue) {
		this(displayName, 0, "", objValue);
	}

	public DropListItem(String displayName, String strValue) {
		this(displayName, 0, strValue, null);
	}

	public DropListItem(String displayName, int intValue, String strValue,
	                    Object objValue) {
		this("", displayName, intValue, strValue, objValue);
	}

	public DropListItem(String id, String displayName, int intValue,
	                    String strValue, Object objValue) {
		this(id, displayName, intValue, strValue, objValue, false);
	}

	/**
	 * Field initializers run before this body despite being declared further down, so these
	 * assignments take effect.
	 */
	public DropListItem(String id, String displayName, int intValue,
	                    String strValue, Object objValue, boolean ischk) {
		this.id = id;
		this.displayName = displayName;
		this.intValue = intValue;
		this.stringValue = strValue;
		this.objValue = objValue;
		isChk = ischk;
	}

	/**
	 * 名称
	 */
	private String displayName = "";
	/**
	 * 整型值
	 */
	private int intValue = 0;
	/**
	 * 字符串值
	 */
	private String stringValue = "";
	/**
	 * Obj对象值，不一定要有
	 */
	private Object objValue = null;

	/**
	 * 是否选中
	 */
	private boolean isChk = false;

	public boolean isChk() {
		return isChk;
	}

	public void setChk(boolean isChk) {
		this.isChk = isChk;
	}

	public String getStringValue() {
		return stringValue;
	}

	public void setStringValue(String stringValue) {
		this.stringValue = stringValue;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public int getIntValue() {
		return intValue;
	}

	public void setIntValue(int intValue) {
		this.intValue = intValue;
	}

	public Object getObjValue() {
		return objValue;
	}

	public void setObjValue(Object objValue) {
		this.objValue = objValue;
	}

	/**
	 * 值唯一标识，为空时返回新生成的GUID
	 */
	public String getId() {
		// When id is empty or null, each call makes a new GUID without storing it, so repeated
		// calls differ until setId gives a real id.
		return TextUtils.isEmpty(id) ? GlobalUtils.getGuidNoConnect() : id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
