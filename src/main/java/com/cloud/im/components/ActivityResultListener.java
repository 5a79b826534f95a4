/*
 * Callback that forwards an activity result together with the activity that received it.
 */
package com.cloud.im.components;

import android.app.Activity;
import android.content.Intent;

public interface ActivityResultListener {
    void onActivityResult(Activity context, int requestCode, int resultCode, Intent data);
}
