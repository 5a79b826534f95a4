/*
 * Plain data holder for one row of a sectioned list: a flag marks the row as a group header or an
 * ordinary item, alongside its group name, selection state, section position, list position and a
 * type number, all read and written through getters and setters that do no checks.
 */
package com.cloud.resources.beans;

public class BasePinnedSectionItem {

	// 是否为Section(组别)
	private boolean isGroup = false;
	// 组别名称
	private String groupName = "";
	// 是否被选择
	private boolean isChk = false;

	// Section列表中的位置
	private int sectionPosition;
	// Itme在ListView中的位置
	private int listPosition;
	// ItemType 为了实现异构列表
	private int itemType;

	/**
	 * Starts as the empty string, but setGroupName stores null as given, and this then returns
	 * null.
	 */
	public String getGroupName() {
		return groupName;
	}

	public boolean getIsChk() {
		return isChk;
	}

	public boolean getIsGroup() {
		return isGroup;
	}

	public int getItemType() {
		return itemType;
	}

	public int getListPosition() {
		return listPosition;
	}

	public int getSectionPosition() {
		return sectionPosition;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setIsChk(boolean isChk) {
		this.isChk = isChk;
	}

	public void setIsGroup(boolean isGroup) {
		this.isGroup = isGroup;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public void setListPosition(int listPosition) {
		this.listPosition = listPosition;
	}

	public void setSectionPosition(int sectionPosition) {
		this.sectionPosition = sectionPosition;
	}

}
