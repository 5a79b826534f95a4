/*
 * Scans a bank card from the live camera preview. onCreate loads the recognizer before any view
 * exists, so a missing native library ends the screen before the camera opens. The surface
 * callbacks open and release the camera, and onPreviewFrame tries each frame until one yields a
 * number. That frame is saved as a JPEG and posted as a BankCardResult on the default EventBus,
 * and the screen finishes.
 */
package com.cloud.banks;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.cloud.core.logger.Logger;
import com.cloud.core.utils.ToastUtils;
import com.megvii.bankcard.BankCardRecognizer;

import java.io.ByteArrayOutputStream;

import org.greenrobot.eventbus.EventBus;

/**
 * 银行卡扫描: portrait camera preview; each frame goes to Megvii's recogniser (a native library,
 * licensed by the bank card model), and the first number read is posted as a BankCardResult with
 * the saved frame. Without the native library the screen closes at once.
 */
public class BankCardScanActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Null after a LinkageError, so onDestroy skips releasing it.
     */
    private BankCardRecognizer recognizer = null;
    private Camera camera = null;
    /**
     * Chosen in surfaceCreated; onPreviewFrame reads its width and height as the dimensions of the
     * landscape frame.
     */
    private Camera.Size size = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only LinkageError, such as a library that cannot be loaded, is caught here; other
        // exceptions pass through.
        try {
            recognizer = new BankCardRecognizer(this);
            recognizer.init(BankCardHelper.readModel(this));
        } catch (LinkageError e) {
            recognizer = null;
            ToastUtils.showLong(this, "银行卡识别库不可用");
            finish();
            return;
        }
        SurfaceView preview = new SurfaceView(this);
        setContentView(preview);
        preview.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // A failure anywhere in opening or configuring the camera finishes the screen; a
            // camera already opened is still released later by releaseCamera.
            camera = Camera.open();
            Camera.Parameters parameters = camera.getParameters();
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // Screen height goes first and width second, matching landscape camera sizes while the
            // display is turned by 90 below.
            size = BankCardHelper.getNearestRatioSize(parameters, metrics.heightPixels, metrics.widthPixels);
            parameters.setPreviewSize(size.width, size.height);
            camera.setParameters(parameters);
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            Logger.L.error(e);
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera c) {
        // the camera delivers landscape frames; the card is read upright
        byte[] frame = YuvRotator.rotate(data, size.width, size.height, 90);
        // Rotation swaps the dimensions: a 1280x720 preview gives a frame 720 wide and 1280 high.
        int width = size.height, height = size.width;
        com.megvii.bankcard.result.BankCardResult read = recognizer.recognizeNV21Data(frame, width, height, null);
        // A frame without a number is dropped, and the preview keeps delivering new ones.
        if (read == null || read.bankCardNumber == null || read.bankCardNumber.isEmpty()) {
            return;
        }
        // Clearing the preview callback first stops any further frame from reaching recognition
        // after the first success.
        releaseCamera();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        new YuvImage(frame, ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), 90, jpeg);
        BankCardResult result = new BankCardResult();
        result.setBankNum(read.bankCardNumber);
        result.setConfidence(String.valueOf(read.confidence));
        String path = BankCardHelper.saveBitmap(this, BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size()));
        // A failed save gives subscribers an empty path rather than null.
        result.setFilePath(path == null ? "" : path);
        EventBus.getDefault().post(result);
        finish();
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onDestroy() {
        releaseCamera();
        if (recognizer != null) {
            recognizer.release();
        }
        super.onDestroy();
    }
}
