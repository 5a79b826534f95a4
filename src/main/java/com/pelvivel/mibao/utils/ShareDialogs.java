/*
 * Opens a SharePopup in one of four ways. Two methods first fetch title, image, URL and text from
 * CommonApi, by share type plus associated id or by share type alone, and build the ShareContent
 * in the success callback. One takes ready-made ShareContent, and one shares an image file with a
 * thumbnail URL. The ContentType and the id-or-URL key are passed to the popup unchanged. The
 * static methods never use the instance that getInstance creates.
 */
package com.pelvivel.mibao.utils;

import android.content.Context;

import com.cloud.core.okrx.OnSuccessfulListener;
import com.cloud.share.base.BaseShare;
import com.cloud.share.content.ShareContent;
import com.pelvivel.mibao.api.CommonApi;
import com.pelvivel.mibao.beans.ShareChannelBean;
import com.pelvivel.mibao.credit.ContentType;
import com.pelvivel.mibao.widgets.SharePopup;

import java.io.File;

public class ShareDialogs extends BaseShare {
	private static ShareDialogs instance = null;

	/**
	 * Creates the instance on the first call and returns the same object afterwards; there is no
	 * locking around the check.
	 */
	public static ShareDialogs getInstance() {
		if (instance == null) {
			instance = new ShareDialogs();
		}
		return instance;
	}

	/**
	 * @param context
	 * @param shareType
	 * @param associatedId
	 * @param type         分享类型
	 * @param keyId
	 */
	public static void showShareChannelDialog(final Context context, String shareType, String associatedId, final ContentType type, final String keyId) {
		// The popup is built only after the request succeeds, using the context captured here, so
		// it appears after the network reply rather than at call time.
		new CommonApi().shareChannel(context, shareType, associatedId, new OnSuccessfulListener<ShareChannelBean>() {

			@Override
			public void onSuccessful(ShareChannelBean result, String code, Object userData) {
				// The popup opens only when both the response and its nested data are non-null;
				// otherwise nothing is shown and nothing is reported.
				if (null != result) {
					ShareChannelBean data = result.getData();
					if (null != data) {
						ShareContent shareContent = new ShareContent();
						shareContent.setTitle(data.getTitle());
						shareContent.setLogo(data.getImage());
						shareContent.setH5url(data.getUrl());
						shareContent.setContent(data.getContent());
						SharePopup popup = new SharePopup(context);
						popup.setShareContent(shareContent);
						popup.setShareCallType(type);
						popup.setShareIdOrUrl(keyId);
						popup.showPopup();
					}
				}

			}
		});
	}

	public static void showShareDialog(Context context, ShareContent shareContent, ContentType type, String key) {
		SharePopup popup = new SharePopup(context);
		popup.setShareContent(shareContent);
		popup.setShareCallType(type);
		popup.setShareIdOrUrl(key);
		popup.showPopup();
	}

	/**
	 * 用于分享图片成文件的形式
	 *
	 * @param context
	 * @param thumbUrl
	 * @param file
	 */
	public static void showShareImgDialog(Context context, String thumbUrl, File file) {
		SharePopup popup = new SharePopup(context);
		popup.setFile(file);
		popup.setUrl(thumbUrl);
		// Image shares always use ContentType.image, and no ShareContent or id key is set.
		popup.setShareCallType(ContentType.image);
		popup.showPopup();
	}

	/**
	 * 用于分享web的形式
	 */
	public static void showShareWebDialog(final Context context, String shareType, final ContentType type, final String keyId) {
		// Same flow as showShareChannelDialog, but the request carries only the share type and no
		// associated id.
		new CommonApi().shareType(context, shareType, new OnSuccessfulListener<ShareChannelBean>() {
			@Override
			public void onSuccessful(ShareChannelBean result, String code, Object userData) {
				if (null != result) {
					ShareChannelBean data = result.getData();
					if (null != data) {
						ShareContent shareContent = new ShareContent();
						shareContent.setTitle(data.getTitle());
						shareContent.setLogo(data.getImage());
						shareContent.setH5url(data.getUrl());
						shareContent.setContent(data.getContent());
						SharePopup popup = new SharePopup(context);
						popup.setShareContent(shareContent);
						popup.setShareCallType(type);
						popup.setShareIdOrUrl(keyId);
						popup.showPopup();
					}
				}
			}
		});
	}

}
