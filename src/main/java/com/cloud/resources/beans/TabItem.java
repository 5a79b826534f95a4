/*
 * Holds a tab's id, name and subtitle; each getter turns a null field into an empty string and
 * stores it back, so none of them returns null.
 */
package com.cloud.resources.beans;

public class TabItem {

	private String id = "";
	private CharSequence name = null;
	private CharSequence subtitle = null;

	/**
	 * Leaves name and subtitle null until they are set; the getters then yield empty strings.
	 */
	public TabItem() {
	}

	public TabItem(String id, CharSequence name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		if (id == null) {
			id = "";
		}
		return id;
	}

	public CharSequence getName() {
		if (name == null) {
			name = "";
		}
		return name;
	}

	public CharSequence getSubtitle() {
		if (subtitle == null) {
			subtitle = "";
		}
		return subtitle;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(CharSequence name) {
		this.name = name;
	}

	public void setSubtitle(CharSequence subtitle) {
		this.subtitle = subtitle;
	}

}
