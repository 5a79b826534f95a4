/*
 * Bridges Java to a native recognizer whose library loads when the class initialises. init turns
 * licence bytes into a native handle kept in nativeHandle. recognize passes that handle, the frame
 * and a region of interest to native code, and release frees and zeroes it. Native output is a
 * JSON string that recognize parses into a BankCardResult.
 */
package com.megvii.bankcard.impl;

import android.content.Context;
import android.graphics.Rect;

import com.megvii.bankcard.result.BankCardResult;

import java.security.InvalidParameterException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecognitionImpl {
    /**
     * Zero marks that no native instance exists, and init checks this before creating a new one.
     */
    private long nativeHandle = 0;

    private Context context;

    private native long nativeInit(Context context, byte[] licenseBuffer);

    private native void nativeRelease(long handler);

    private native String nativeRecognizeData(long handler, byte[] imageData, int imageFormat, int imageWidth, int imageHeight, int roi_left, int roi_top, int roi_right, int roi_bottom);

    private native static String nativeGetVersion();


    static {
        System.loadLibrary("bankcard_v1.0.0");
    }

    public RecognitionImpl(Context context) {
        if(context == null) {
            throw new InvalidParameterException("context could not be null");
        }

        this.context = context.getApplicationContext();
    }

    public static String getVersion() {
        return nativeGetVersion();
    }

    /**
     * Calling init again frees the previous handle first. It returns false when native init yields
     * 0.
     */
    public final boolean init(byte[] licenseBuffer) {
        if(nativeHandle != 0) {
            nativeRelease(nativeHandle);
        }
        nativeHandle = nativeInit(context, licenseBuffer);
        return nativeHandle != 0;
    }

    public final void release() {
        nativeRelease(nativeHandle);
        nativeHandle = 0;
    }


    /**
     * A null rect becomes the full frame, so 640x480 gives Rect(0,0,640,480), which passes every
     * check below.
     */
    public final BankCardResult recognize(byte[] data, int width, int height, Rect rect) {
        if(rect == null) {
            rect = new Rect(0, 0, width, height);
        }

        // ROI must lie inside the image and have even coordinates
        boolean roiValid =
                rect.left >= 0
                        && rect.top >= 0
                        && rect.bottom <= height
                        && rect.right <= width
                        && rect.left % 2 == 0
                        && rect.top % 2 == 0
                        && rect.bottom % 2 == 0
                        && rect.right % 2 == 0;


        // An odd coordinate such as left=1, or an edge past the frame such as right=642 on a
        // 640-wide image, throws before native code runs.
        if(!roiValid) {
            throw new InvalidParameterException("Roi is not valid");
        }

        // The literal 0 is the image format code passed to native code.
        String result = nativeRecognizeData(nativeHandle, data, 0, width, height, rect.left, rect.top, rect.right, rect.bottom);
        try {
            JSONObject jsonObject = new JSONObject(result);
            BankCardResult bankCardResult = new BankCardResult();
            bankCardResult.bankCardNumber =  jsonObject.getString("bankCardNumber");
            bankCardResult.confidence = (float) jsonObject.getDouble("confidence");

            JSONArray chars = jsonObject.getJSONArray("chars");
            // The length follows the JSON chars count, so an empty list gives a zero-length array,
            // not null.
            BankCardResult.BankCardChar[] characters = new BankCardResult.BankCardChar[chars.length()];
            for (int i = 0; i < chars.length(); i++) {
                JSONObject charObject = chars.getJSONObject(i);
                BankCardResult.BankCardChar bankCardChar = new BankCardResult.BankCardChar();
                bankCardChar.character = charObject.getString("char");
                bankCardChar.confidence = (float) charObject.getDouble("confidence");

                characters[i] = bankCardChar;
            }

            bankCardResult.characters = characters;
            return bankCardResult;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
