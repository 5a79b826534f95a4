/*
 * Runs two camera flows from a host Activity, ID-card scanning and liveness checking, and hands
 * their results to registered listeners. Each start method saves the scan type and options in
 * fields and runs a network authorization check limited by maxCheckNumber. It then either asks for
 * camera permission with request code 10 or launches the scan activity directly. Because the
 * permission answer arrives later, onRequestPermissionsResult relaunches from the saved fields, so
 * the host must forward that callback after a start call. The host must also forward activity
 * results: onActivityResult handles ID-card code 100, and liveness results arrive through
 * onLiveCheckResult.
 */
package com.cloud.faces;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.cloud.core.Action;
import com.cloud.core.ObjectJudge;
import com.cloud.core.logger.Logger;
import com.cloud.core.utils.JsonUtils;
import com.cloud.core.utils.ToastUtils;
import com.cloud.faces.idcard.IDCardScanActivity;
import com.cloud.faces.idcard.IdCardInfo;
import com.cloud.faces.idcard.IdCardListener;
import com.cloud.faces.idcard.util.IdCardWarranty;
import com.cloud.faces.live.LivenessActivity;
import com.cloud.faces.live.LivenessData;
import com.cloud.faces.live.LivenessListener;
import com.cloud.faces.live.LivenessResponse;
import com.cloud.faces.live.util.LivenessWarranty;
import com.cloud.resources.RedirectUtils;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 人脸扫描
 */
public class FaceScanManager {
	/**
	 * side, scanType, isVertical and checkInformation are saved by the start methods so
	 * onRequestPermissionsResult can relaunch with the same options after the camera prompt.
	 */
	private CardSide side = CardSide.IdCardFront;
	private ScanType scanType = ScanType.None;
	private boolean isVertical = true;
	private boolean checkInformation = true;
	private IdCardListener idCardListener = null;
	private LivenessListener liveListener = null;
	/**
	 * Passed unchanged to the ID-card activity in its Bundle; the liveness launch does not send
	 * it.
	 */
	private String appKey = "";
	private String appSecret = "";
	/**
	 * Attempt limit given to both network authorization checks; setNetMaxCheckNumber replaces it
	 * only with positive values.
	 */
	private int maxCheckNumber = 10;

	public FaceScanManager() {

	}

	/**
	 * 启动身份证扫描
	 * 
	 * @param activity
	 * @param s
	 * @param isVertical
	 */
	private void startIdCardActivity(Activity activity, CardSide s, boolean isVertical, boolean checkInformation) {
		// Keys must match what IDCardScanActivity reads; the side is sent as its ordinal, so
		// reordering CardSide changes the value received.
		Bundle bundle = new Bundle();
		bundle.putInt("side", s.ordinal());
		bundle.putBoolean("isvertical", isVertical);
		bundle.putBoolean("isCheckInformation", checkInformation);
		bundle.putString("APP_KEY", this.appKey);
		bundle.putString("APP_SECRET", this.appSecret);
		// Request code 100 is the one onActivityResult checks to recognize this result.
		RedirectUtils.startActivityForResult(activity, IDCardScanActivity.class, bundle, 100);
	}

	/**
	 * 关闭扫描窗口
	 */
	public void closeScanWin() {
		// Posts a fixed string token on the default EventBus instead of finishing an activity
		// directly; an open scan screen acts only if subscribed to it.
		EventBus.getDefault().post("1c2ed9e7b76c403fa16dafa0e024b9be");
	}

	/**
	 * onActivityResult
	 * 
	 * @param activity
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		if (activity == null)
			return;

		// 身份证扫描结果
		if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
			Bundle bundle = data.getExtras();
			IdCardInfo idCardInfo = null;

			// The JSON is optional: if absent, empty or parsed to null, an empty IdCardInfo is
			// used so the listener still gets an object.
			if (bundle.containsKey("074bbc0c23da4e73908ff14231d11ae9")) {
				String idCardInfoJson = bundle.getString("074bbc0c23da4e73908ff14231d11ae9");
				if (!TextUtils.isEmpty(idCardInfoJson))
					idCardInfo = JsonUtils.parseT(idCardInfoJson, IdCardInfo.class);
			}
			if (idCardInfo == null)
				idCardInfo = new IdCardInfo();

			// A non-empty path fills both the path and a File built from it; otherwise those
			// fields keep their defaults.
			if (bundle.containsKey("8f4d45e45e4b436fa907dce44478d89f")) {
				String imgPath = bundle.getString("8f4d45e45e4b436fa907dce44478d89f");
				if (!TextUtils.isEmpty(imgPath)) {
					idCardInfo.setImageFilePath(imgPath);
					idCardInfo.setImageFile(new File(imgPath));
				}
			}
			if (idCardListener != null)
				idCardListener.onIdCardInfo(idCardInfo);
		}
	}

	/**
	 * 活体检测结果
	 * 
	 * @param resultHolder
	 */
	public void onLiveCheckResult(ActivityResultHolder resultHolder) {
		// Any exception, such as a null Intent from getData, is logged and neither listener is
		// called.
		try {
			Intent msgData = resultHolder.getData();
			LivenessResponse faceData = JsonUtils.parseT(msgData.getStringExtra("result"), LivenessResponse.class);
			long resultcode = faceData.getResultcode();
			// 结果码为资源id形式的成功标识
			if (resultcode == 2131296585L || faceData.getResult().contains("成功")) {
				LivenessData fd = new LivenessData();

				String delta = msgData.getStringExtra("delta");
				fd.setDelta(delta);

				@SuppressWarnings("unchecked")
				HashMap<String, byte[]> images = (HashMap<String, byte[]>) msgData.getSerializableExtra("images");
				// Each of the five named images is copied only if its key is present; a null or
				// empty map leaves every image unset.
				if (!ObjectJudge.isNullOrEmpty(images)) {
					if (images.containsKey("image_best")) {
						fd.setImage_best(images.get("image_best"));
					}
					if (images.containsKey("image_env")) {
						fd.setImage_env(images.get("image_env"));
					}
					if (images.containsKey("image_action1")) {
						fd.setImage_action1(images.get("image_action1"));
					}
					if (images.containsKey("image_action2")) {
						fd.setImage_action2(images.get("image_action2"));
					}
					if (images.containsKey("image_action3")) {
						fd.setImage_action3(images.get("image_action3"));
					}
				}

				if (liveListener != null)
					liveListener.onLiveSuccess(fd);
			} else {
				if (liveListener != null)
					liveListener.onLiveCheckFail();
			}
		} catch (Exception e) {
			Logger.L.error(e);
		}
	}

	/**
	 * 相机权限申请结果处理
	 * 
	 * @param activity
	 * @param requestCode
	 * @param permissions
	 * @param grantResults
	 */
	public void onRequestPermissionsResult(Activity activity, int requestCode, String permissions[], int grantResults[]) {
		// 10 is the code both start methods use for the camera request; other codes are ignored.
		if (requestCode == 10) {
			// An empty result array, which Android can deliver when the request is interrupted,
			// counts as denied.
			if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
				ToastUtils.showLong(activity, "获取相机权限失败");
				return;
			}

			// scanType picks what to relaunch; with None nothing starts.
			if (this.scanType == ScanType.IdCard) {
				startIdCardActivity(activity, this.side, this.isVertical, this.checkInformation);
			} else if (this.scanType == ScanType.Live) {
				RedirectUtils.startActivityForResult(activity, LivenessActivity.class, 1001);
			}
		}
	}

	/**
	 * 设置AppKey
	 * 
	 * @param appKey
	 */
	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	/**
	 * 设置AppScret
	 * 
	 * @param appScret
	 */
	public void setAppScret(String appScret) {
		this.appSecret = appScret;
	}

	/**
	 * 设置联网授权最大检测次数
	 * 
	 * @param number
	 */
	public void setNetMaxCheckNumber(int number) {
		// Zero or negative numbers are ignored, keeping the previous limit, 10 by default.
		if (number > 0)
			this.maxCheckNumber = number;
	}

	/**
	 * 设置身份证事件侦听
	 * 
	 * @param idCardListener
	 */
	public void setOnIdCardInfoListener(IdCardListener idCardListener) {
		this.idCardListener = idCardListener;
	}

	/**
	 * 设置活体检测扫描成功事件侦听器
	 * 
	 * @param liveListener
	 */
	public void setOnLiveSuccessListener(LivenessListener liveListener) {
		this.liveListener = liveListener;
	}

	/**
	 * 启动身份证扫描
	 * 
	 * @param activity
	 * @param cardSide
	 * @param isVertical
	 * @param checkInformation
	 */
	public void startIdCardScan(final Activity activity, final CardSide cardSide, final boolean isVertical, final boolean checkInformation) {
		this.side = cardSide;
		this.scanType = ScanType.IdCard;
		this.isVertical = isVertical;
		this.checkInformation = checkInformation;

		// The launch happens only when authorization reports true; false shows a toast and stops.
		IdCardWarranty.netWorkWarranty(activity, maxCheckNumber, new Action<Boolean>() {
			@Override
			public void call(Boolean arg) {
				if (arg) {
					// Below API 23 camera permission is granted at install, so the activity
					// launches directly.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
							// Returns without launching; onRequestPermissionsResult must continue
							// the flow once the user answers.
							ActivityCompat.requestPermissions(activity, new String[] { Manifest.permission.CAMERA }, 10);
							return;
						}
					}

					FaceScanManager.this.startIdCardActivity(activity, cardSide, isVertical, checkInformation);
				} else {
					ToastUtils.showLong(activity, "联网授权失败");
				}
			}
		});
	}

	/**
	 * 启动活体检测扫描
	 */
	public void startLiveScan(final Activity activity) {
		// Only scanType is set; the ID-card options keep their previous values because this launch
		// does not use them.
		this.scanType = ScanType.Live;
		LivenessWarranty.netWorkWarranty(activity, maxCheckNumber, new Action<Boolean>() {
			@Override
			public void call(Boolean arg) {
				if (arg) {
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
							ActivityCompat.requestPermissions(activity, new String[] { Manifest.permission.CAMERA }, 10);
							return;
						}
					}

					// onActivityResult ignores code 1001, so the host must route this result into
					// onLiveCheckResult.
					RedirectUtils.startActivityForResult(activity, LivenessActivity.class, 1001);
				} else {
					ToastUtils.showLong(activity, "联网授权失败");
				}
			}
		});
	}
}
