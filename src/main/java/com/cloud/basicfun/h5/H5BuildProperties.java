package com.cloud.basicfun.h5;

/** ***************************************************
 * @see 跳转actH5中的属性参数集合实体
 *************************************************** */
public class H5BuildProperties {

	//region 变量属性

	/** url */
	private String url = "";

	/** htmlcontent */
	private String htmlContent = "";

	/** isHideShare 是否关闭分享功能 */
	private boolean isHideShare = false;

	/** isLevelReturn 是否多次返回键逐层返回 */
	private boolean isLevelReturn = false;

	/** title */
	private String title = "";

	/** 手动设置shareKey */
	private String shareKey = "";

	//endregion

	//region 内部方法

	/**
	 * @return the shareKey
	 */
	public String getShareKey() {
		// A share key set by hand. It defaults to "".
		return shareKey;
	}

	/**
	 * @param shareKey the shareKey to set
	 */
	public void setShareKey(String shareKey) {
		this.shareKey = shareKey;
	}

	//endregion

	//region get、set

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return the isLevelReturn
	 */
	public boolean isLevelReturn() {
		return isLevelReturn;
	}

	/**
	 * @param isLevelReturn the isLevelReturn to set
	 */
	public void setLevelReturn(boolean isLevelReturn) {
		// True makes the back key step back one page at a time. It defaults to false.
		this.isLevelReturn = isLevelReturn;
	}

	/**
	 * @return the isHideShare
	 */
	public boolean isHideShare() {
		return isHideShare;
	}

	/**
	 * @return the url
	 */
	public String getUrl() {
		// Defaults to "". It is null only if setUrl was given null.
		return url;
	}

	/**
	 * @return the htmlContent
	 */
	public String getHtmlContent() {
		// Defaults to "". It is null only if setHtmlContent was given null.
		return htmlContent;
	}

	/**
	 * @param isHideShare the isHideShare to set
	 */
	public void setHideShare(boolean isHideShare) {
		// True hides sharing. The default false keeps it shown.
		this.isHideShare = isHideShare;
	}

	/**
	 * @param url the url to set
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * @param htmlContent the htmlContent to set
	 */
	public void setHtmlContent(String htmlContent) {
		this.htmlContent = htmlContent;
	}

	//endregion
}
