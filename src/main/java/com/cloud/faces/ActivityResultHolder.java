/*
 * Mutable carrier for the three onActivityResult arguments, passed as one object to
 * FaceScanManager.onLiveCheckResult, which reads only its Intent; unset codes are zero and data is
 * null.
 */
package com.cloud.faces;

import android.content.Intent;

/**
 * onActivityResult参数
 */
public class ActivityResultHolder {
	private int requestCode = 0;
	private int resultCode = 0;
	private Intent data = null;

	public Intent getData() {
		return data;
	}

	public int getRequestCode() {
		return requestCode;
	}

	public int getResultCode() {
		return resultCode;
	}

	public void setData(Intent data) {
		this.data = data;
	}

	public void setRequestCode(int requestCode) {
		this.requestCode = requestCode;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}
}
