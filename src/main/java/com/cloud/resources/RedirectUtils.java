/*
 * Wraps the Android calls that open screens, services and the dialer. The startActivity overloads
 * all end in one helper that attaches the extras and, outside an activity, the new-task flag,
 * while the for-result variants go straight to the activity.
 */
package com.cloud.resources;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Starts and finishes activities (with extras and request codes), services and phone calls.
 */
public class RedirectUtils {

    private static void start(Context context, Intent intent, Bundle bundle) {
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Android refuses to start an activity from a non-activity context, such as the
        // application or a service, unless the new-task flag is set.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivity(Context context, Class<?> cls, Bundle bundle) {
        start(context, new Intent(context, cls), bundle);
    }

    public static void startActivity(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    /**
     * Starts the activity named by its full class name.
     */
    public static void startActivity(Context context, String className, Bundle bundle) {
        // Resolves the class name inside the calling context's own package.
        start(context, new Intent().setClassName(context, className), bundle);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The result comes back to this activity's onActivityResult with the same request code.
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        startActivityForResult(activity, cls, null, requestCode);
    }

    public static void finishActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Opens the dialer with the number (a "tel:" prefix is kept as given).
     */
    public static void callTel(Activity activity, String tel) {
        // "123" becomes "tel:123"; ACTION_DIAL only fills in the dialer and places no call.
        String uri = tel.startsWith("tel:") ? tel : "tel:" + tel;
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(uri)));
    }

    public static void startService(Context context, Class<?> cls, String action) {
        Intent intent = new Intent(context, cls);
        intent.setAction(action);
        context.startService(intent);
    }
}
