/*
 * Holds the settings of one notification that RxNotification.buildNotify reads: id, icons, texts,
 * bitmaps, layout type and the request code for its click PendingIntent. Strings start empty,
 * bitmaps start null and the type starts as normal.
 */
package com.cloud.basicfun.notifications;

import android.graphics.Bitmap;

public class NotifyProperties {
	private int notificationId = 0;
	private int icon = 0;
	private String tickerText = "";
	private String title = "";
	private String text = "";
	private Bitmap image = null;
	private Bitmap largeIcon = null;
	/**
	 * Picks the branch buildNotify takes; a null type makes buildNotify return without posting
	 * anything.
	 */
	private NotifyType notifyType = NotifyType.normal;
	/**
	 * Passed as the PendingIntent request code, so notifications sharing a code and an equal
	 * intent share one PendingIntent.
	 */
	private int requestCode = 0;
	
	public int getIcon() {
		return icon;
	}

	public Bitmap getImage() {
		return image;
	}
	
	public Bitmap getLargeIcon() {
		return largeIcon;
	}

	public int getNotificationId() {
		return notificationId;
	}

	public NotifyType getNotifyType() {
		return notifyType;
	}

	public int getRequestCode() {
		return requestCode;
	}

	public String getText() {
		// The text, ticker and title getters replace a null value with an empty string and store
		// it, so they never return null.
		if (text == null) {
			text = "";
		}
		return text;
	}

	public String getTickerText() {
		if (tickerText == null) {
			tickerText = "";
		}
		return tickerText;
	}

	public String getTitle() {
		if (title == null) {
			title = "";
		}
		return title;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}
	
	public void setImage(Bitmap image) {
		this.image = image;
	}
	
	public void setLargeIcon(Bitmap largeIcon) {
		this.largeIcon = largeIcon;
	}
	
	public void setNotificationId(int notificationId) {
		this.notificationId = notificationId;
	}

	public void setNotifyType(NotifyType notifyType) {
		this.notifyType = notifyType;
	}

	public void setRequestCode(int requestCode) {
		this.requestCode = requestCode;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTickerText(String tickerText) {
		this.tickerText = tickerText;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
