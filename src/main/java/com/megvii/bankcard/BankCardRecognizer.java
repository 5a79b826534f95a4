/*
 * Wraps a RecognitionImpl built from the application context and forwards version lookup, licence
 * setup, recognition and release to it. Recognition and release are synchronized on this object.
 * Release nulls the delegate, so any later call on this instance throws NullPointerException.
 */
package com.megvii.bankcard;

import android.content.Context;
import android.graphics.Rect;

import com.megvii.bankcard.impl.RecognitionImpl;
import com.megvii.bankcard.result.BankCardResult;

import java.security.InvalidParameterException;

public class BankCardRecognizer {
    private RecognitionImpl recognitionImpl;

    public BankCardRecognizer(Context context) {
        if(context == null) {
            throw new InvalidParameterException("context could not be null");
        }

        recognitionImpl = new RecognitionImpl(context.getApplicationContext());
    }

    public static String getVersion() {
        return RecognitionImpl.getVersion();
    }

    public void init(byte[] licenseBuffer) {
        recognitionImpl.init(licenseBuffer);
    }

    /**
     * A null rect means the whole frame; the ROI rules are enforced by RecognitionImpl.recognize.
     */
    public synchronized BankCardResult recognizeNV21Data(byte[] data, int width, int height, Rect rect) {
        return recognitionImpl.recognize(data, width, height, rect);
    }

    public synchronized void release() {
        recognitionImpl.release();
        recognitionImpl = null;
    }


}
