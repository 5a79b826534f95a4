/*
 * Holds one tag record: numeric id, type, enabled flag and count, the strings name, key, value and
 * logo, two long dates, and a selection flag. The string getters replace a null field with an
 * empty string and keep it, so they never return null. The numeric getters and all setters do no
 * checks.
 */
package com.cloud.resources.beans;

public class TagsItem {

	private int id = 0;
	private String name = "";
	private String key = "";
	private String value = "";
	private String logo = "";

	private int type = 0;
	private int isEnabled = 0;
	/**
	 * Public, so callers can change it without setNum.
	 */
	public int num = 0;
	private long createDate = 0;
	private long modifyDate = 0;
	private boolean isChk = false;

	/**
	 * Leaves every field at its default: zeros, empty strings and false.
	 */
	public TagsItem() {
	}

	/**
	 * Delegates with isChk false, so the tag starts unselected.
	 */
	public TagsItem(int id, String name) {
		this(id, name, false);
	}

	public TagsItem(int id, String name, boolean isChk) {
		this.id = id;
		this.name = name;
		this.isChk = isChk;
	}

	public long getCreateDate() {
		return createDate;
	}

	public int getId() {
		return id;
	}

	public boolean getIsChk() {
		return isChk;
	}

	public int getIsEnabled() {
		return isEnabled;
	}

	public String getKey() {
		if (key == null) {
			key = "";
		}
		return key;
	}

	public String getLogo() {
		if (logo == null) {
			logo = "";
		}
		return logo;
	}

	public long getModifyDate() {
		return modifyDate;
	}

	public String getName() {
		if (name == null) {
			name = "";
		}
		return name;
	}

	public int getNum() {
		return num;
	}

	public int getType() {
		return type;
	}

	public String getValue() {
		if (value == null) {
			value = "";
		}
		return value;
	}

	public void setCreateDate(long createDate) {
		this.createDate = createDate;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIsChk(boolean isChk) {
		this.isChk = isChk;
	}

	public void setIsEnabled(int isEnabled) {
		this.isEnabled = isEnabled;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setModifyDate(long modifyDate) {
		this.modifyDate = modifyDate;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
