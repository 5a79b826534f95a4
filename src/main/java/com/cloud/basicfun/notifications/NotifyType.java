/*
 * Names the three layouts buildNotify can post: plain or big-text, big picture, and a custom view.
 */
package com.cloud.basicfun.notifications;

public enum NotifyType {
	normal,
	carryImg,
	bigImg,
}
