/*
 * Callback interface that receives a single IdCardInfo through onIdCardInfo.
 */
package com.cloud.faces.idcard;

public interface IdCardListener {
	public void onIdCardInfo(IdCardInfo data);
}
