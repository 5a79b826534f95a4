/*
 * Copies one value into a Bundle, choosing the put method by the value's runtime type.
 */
package com.cloud.basicfun.utils;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

/** Puts a value into a Bundle under its own type. */
public class BundleUtils {

    /** Values of no Bundle type are stored as their text; a null value is stored as null. */
    public static void setBundleValue(Bundle bundle, String key, Object value) {
        // A null bundle or key is ignored.
        if (bundle == null || key == null) {
            return;
        }
        // A null value still creates the key, which then holds a null string.
        if (value == null) {
            bundle.putString(key, null);
        } else if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof Float) {
            bundle.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof Bundle) {
            // Bundle is Parcelable, so it is tested before Parcelable. String and the boxed
            // numbers are Serializable, so they are tested earlier to keep their own types.
            bundle.putBundle(key, (Bundle) value);
        } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) value);
        } else {
            // Anything else is stored as its String.valueOf text.
            bundle.putString(key, String.valueOf(value));
        }
    }
}
