package com.cloud.basicfun.piceditors;

import java.util.TreeMap;

/** All images of an ImageEditorView are uploaded: position to uploaded url. */
public interface OnUploadCompletedListener {
    /**
     * Keys are image positions from 0, iterated in ascending order.
     */
    void onUploadCompleted(TreeMap<Integer, String> keyPairs);
}
