/*
 * Starts the Activity cls from activity with optional extras, so its result returns to activity's
 * onActivityResult under requestCode.
 */
package com.cloud.core.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class BaseRedirectUtils {

    public static void startActivityForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }
}
