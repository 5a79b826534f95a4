/*
 * Builds and posts Android notifications from a NotifyProperties bean, and cancels them by id.
 * buildNotify picks a layout from the notify type: short normal text uses the support-library
 * builder, long normal text on API 16+ uses a platform big-text style, carryImg adds a big-picture
 * style, and bigImg swaps in a custom RemoteViews layout. Each path fills the shared fields
 * through setCompatBuilder or setBuilder, then posts under the bean's notification id through one
 * cached NotificationManager. Errors are caught and logged rather than thrown.
 */
package com.cloud.basicfun.notifications;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationCompat.BigPictureStyle;
import android.support.v4.app.NotificationCompat.Builder;
import android.widget.RemoteViews;

import com.cloud.basicfun.R;
import com.cloud.core.logger.Logger;

public class RxNotification {
	// 单例模式
	private static RxNotification rxNotification = null;
	/**
	 * Fetched from the first context passed in and reused by every later send and cancel.
	 */
	private NotificationManager notificationManager = null;
	
	/**
	 * @description 单例化
	 * @return RxNotification 通知
	 */
	public static RxNotification getInstance() {
		// Creates the instance on the first call and returns that same object on every later call.
		RxNotification tmp = null;
		if (rxNotification == null) {
			tmp = new RxNotification();
			rxNotification = tmp;
		} else {
			tmp = rxNotification;
		}
		return tmp;
	}

	private NotificationManager getNotificationManager(Context context) {
		if (notificationManager == null) {
			notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		}
		return notificationManager;
	}

	/**
	 * @description 获取中文通知信息长度
	 * @param charSequence 中文通知信息
	 * @return int 中文通知信息长度
	 */
	private int getNotifyTextByteLength(CharSequence charSequence) {
		// Counts display width: each char above 0xFF adds 2 and any other char adds 1. For
		// example, two Chinese characters plus two Latin letters give 2+2+1+1 = 6, and null gives
		// 0.
		int length = 0;
		if (charSequence != null) {
			String.valueOf(charSequence).trim();
			for (int i = 0; i < charSequence.length(); i++) {
				boolean isChineseChar = charSequence.charAt(i) > 0xFF;
				if (isChineseChar) {
					length = length + 2;
				} else {
					length = length + 1;
				}
			}
		}
		return length;
	}

	/**
	 * @description 发送
	 * @param compatBuilder 兼容Builder对象
	 * @param notificationId 通知唯一标识
	 */
	private void sent(Context context, Builder compatBuilder, int notificationId) {
		Notification notification = compatBuilder.build();
		NotificationManager notificationManager = getNotificationManager(context);
		// Posting with an id that is already shown replaces that notification instead of adding a
		// second one.
		notificationManager.notify(notificationId, notification);
	}

	/**
	 * @description 构造Builder对象打造专属消息
	 * @param context 应用上下文
	 * @param intent Intent对象(即欲打开的Activity)
	 * @param notifyProperties 基本属性类
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private Notification.Builder setBuilder(Context context, Intent intent, NotifyProperties notifyProperties) {
		
		// Unlike setCompatBuilder, this sets no title, text or auto-cancel; the long-text caller
		// adds the title, and BigTextStyle supplies the expanded text.
		Notification.Builder builder = new Notification.Builder(context);
		
		// setFlags overwrites any flags the caller put on the intent; SINGLE_TOP reuses the target
		// activity when it is already on top.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		
		// FLAG_UPDATE_CURRENT keeps an existing PendingIntent with the same request code and an
		// equal intent, but replaces its extras with this intent's extras.
		PendingIntent contentIntent = PendingIntent.getActivity(context, notifyProperties.getRequestCode(), intent,
				PendingIntent.FLAG_UPDATE_CURRENT); // intent前一次PendingIntent-为这一次设置
		
		builder.setContentIntent(contentIntent);
		builder.setSmallIcon(notifyProperties.getIcon());
		builder.setTicker(notifyProperties.getTickerText());
		builder.setWhen(System.currentTimeMillis());
		builder.setPriority(Notification.PRIORITY_MAX); // 重要性
		// DEFAULT_ALL turns on the default sound, vibration and lights.
		builder.setDefaults(Notification.DEFAULT_ALL);

		return builder;
	}
	
	/**
	 * @description 构造兼容Builder对象打造专属消息
	 * @param context 应用上下文
	 * @param compatBuilder 兼容Builder对象
	 * @param intent Intent对象(即欲打开的Activity)
	 * @param notifyProperties 基本属性类
	 */
	private void setCompatBuilder(Context context, Builder compatBuilder, Intent intent, 
			NotifyProperties notifyProperties) {

		// 构造PendingIntent
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

		// Same request-code rule as in setBuilder: reusing a code with an equal intent updates
		// that PendingIntent's extras.
		PendingIntent contentIntent = PendingIntent.getActivity(context, notifyProperties.getRequestCode(), intent,
				PendingIntent.FLAG_UPDATE_CURRENT); // intent前一次PendingIntent-为这一次设置

		compatBuilder.setContentIntent(contentIntent);
		compatBuilder.setSmallIcon(notifyProperties.getIcon());
		compatBuilder.setTicker(notifyProperties.getTickerText());
		compatBuilder.setContentTitle(notifyProperties.getTitle());
		compatBuilder.setContentText(notifyProperties.getText());
		compatBuilder.setWhen(System.currentTimeMillis());
		// Removes the notification once its content is tapped.
		compatBuilder.setAutoCancel(true);

		compatBuilder.setPriority(Notification.PRIORITY_MAX); // 重要性
		compatBuilder.setDefaults(Notification.DEFAULT_ALL);
	}
	
	/**
	 * @description 构建并发送通知
	 * @param context 上下文对象
	 * @param notifyProperties 通知属性bean
	 * @param intent Intent对象(即欲打开的Activity)
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void buildNotify(Context context, NotifyProperties notifyProperties, Intent intent) {
		// Any of these being null posts nothing and logs nothing.
		if(context == null || notifyProperties == null || notifyProperties.getNotifyType() == null){
			return ;
		}
		
		try {
			switch (notifyProperties.getNotifyType()) {
			case normal:{//中英文通知+小图标
				
				// The threshold is 40 width units. For example, 20 Chinese characters (40) or 40
				// Latin letters take the long-text branch, while 39 Latin letters stay on the
				// short path.
				int textLen = getNotifyTextByteLength(notifyProperties.getText());
				if (textLen >= 40) {//长文
					
					// The big-text style and the platform builder calls below need API 16; older
					// devices post the same compat layout as short text.
					if (Build.VERSION.SDK_INT < 16) {//API<16 普通发送

						Builder compatBuilder = new NotificationCompat.Builder(context);
						setCompatBuilder(context, compatBuilder, intent, notifyProperties);
						sent(context, compatBuilder, notifyProperties.getNotificationId());
						
					}else {//API>=16 长文使用大字样式

						NotificationManager notificationManager = getNotificationManager(context);
						Notification.Builder builder = setBuilder(context, intent, notifyProperties);
						builder.setContentTitle(notifyProperties.getTitle());
						// Overrides the PRIORITY_MAX that setBuilder set.
						builder.setPriority(Notification.PRIORITY_HIGH);
						
						// BigTextStyle.build returns the finished Notification with the full text
						// in its expanded view; it is posted directly rather than through sent.
						Notification notification = new Notification.BigTextStyle(builder).bigText(notifyProperties.getText()).build();
						notificationManager.notify(notifyProperties.getNotificationId(), notification);
					}
					
				}else {//短文
					
					Builder compatBuilder = new NotificationCompat.Builder(context);
					setCompatBuilder(context, compatBuilder, intent, notifyProperties);
					sent(context, compatBuilder, notifyProperties.getNotificationId());
				}
				
				break;
			}
			case carryImg:{//步入大视图(可展示图片),示意图水平中部，小图标左上角

				// Same base fields as the short-text path, plus a big-picture style.
				Builder compatBuilder = new NotificationCompat.Builder(context);
				setCompatBuilder(context, compatBuilder, intent, notifyProperties);
				
				BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
				// The expanded picture comes from the large icon bitmap, not from the image field
				// that bigImg uses.
				bigPictureStyle.bigPicture(notifyProperties.getLargeIcon());
				compatBuilder.setStyle(bigPictureStyle);
				
				sent(context, compatBuilder, notifyProperties.getNotificationId());
				
				break;
			}
			case bigImg:{
				
				String packageName = context.getPackageName();
				
				// The request code comes from uptime cast to int, so it usually differs per call
				// and gives this click intent its own PendingIntent.
				PendingIntent contentIntent = PendingIntent.getActivity(context, (int)SystemClock.uptimeMillis(), intent, 
						PendingIntent.FLAG_UPDATE_CURRENT);  
				
		        // In the custom layout, image, title and text are written into their views, and a
		        // tap on the root view fires contentIntent.
		        RemoteViews views = new RemoteViews(packageName, R.layout.notitfication_view_two);
		        views.setImageViewBitmap(R.id.m_img_iv, notifyProperties.getImage());
		        views.setTextViewText(R.id.m_title, notifyProperties.getTitle());
		        views.setTextViewText(R.id.m_text, notifyProperties.getText());  
		        views.setOnClickPendingIntent(R.id.notice_root_view, contentIntent);
		        
				Builder compatBuilder = new NotificationCompat.Builder(context);
				// The compat builder still supplies the icon, ticker, defaults and its own content
				// intent; only the displayed view is replaced below.
				setCompatBuilder(context, compatBuilder, intent, notifyProperties);
				
				Notification notification = compatBuilder.build();
		        // Assigned after build so that the custom layout replaces the standard collapsed
		        // view.
		        notification.contentView = views;
				NotificationManager notificationManager = getNotificationManager(context);
				notificationManager.notify(notifyProperties.getNotificationId(), notification);
				
				break;
			}
			default:
				break;
			}

		} catch (Exception e) {
			// Any failure while building or posting is logged and swallowed, so the caller
			// receives no error.
			Logger.L.error(e);
		}
	}
	
	/**
	 * @description 取消通知
	 * @param context 上下文对象
	 * @param notificationId 通知标识号
	 */
	public void cancel(Context context, int notificationId){
		try {
			NotificationManager notificationManager = getNotificationManager(context);
			// Removes the notification posted under this id; an id that is not shown has no
			// effect.
			notificationManager.cancel(notificationId);
		} catch (Exception e) {
			Logger.L.error(e);
		}
	}
}
