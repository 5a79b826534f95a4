/*
 * Turns accelerometer readings into a single shake callback. When any axis exceeds 20 in magnitude
 * and a listener is set, it clears the reset flag and calls onShake, then ignores events until
 * setReset(true) re-arms it. build only fetches the SensorManager, and no method here registers or
 * unregisters this object as a sensor listener.
 */
package com.pelvivel.mibao.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class ShakeDetector implements SensorEventListener {

	private SensorManager sensorManager = null;
	private OnShakeListener shakeListener = null;
	/**
	 * True means armed: events are examined only while this is true.
	 */
	private boolean reset = true;

	public void build(Context context) {
		// 获取感应器管理器
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (reset) {
			int sensorType = event.sensor.getType();
			float[] values = event.values;

			if (sensorType == Sensor.TYPE_ACCELEROMETER) {
				// One axis over the limit is enough; the axes are checked separately, not combined
				// into one magnitude.
				if ((Math.abs(values[0]) > 20 || Math.abs(values[1]) > 20 || Math.abs(values[2]) > 20)) {

					/**
					 * 不然会重复执行事件
					 */
					if (null != shakeListener) {
						// The flag is cleared before the callback, so readings that arrive while
						// or after onShake runs cannot fire it again until setReset(true).
						reset = false;
						shakeListener.onShake();
					}
				}
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	public void onPause() {

	}

	public void onResume() {

	}

	public void setOnShakeListener(OnShakeListener shakeListener) {
		this.shakeListener = shakeListener;
	}

	public void setReset(boolean reset) {
		this.reset = reset;
	}

	public interface OnShakeListener {
		void onShake();
	}

}
