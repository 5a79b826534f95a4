package com.cloud.basicfun.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.cloud.basicfun.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions over ActivityCompat: checks, requests (explaining first when the system
 * asks for a rationale) and splits a request's result into granted and denied callbacks.
 */
public class EasyPermissions {

    /**
     * Extends the platform result callback so an activity or fragment can be both the raw result
     * receiver and a receiver here.
     */
    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {
        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Requests perms; when any needs a rationale, rationale is shown first and OK requests. */
    public static void requestPermissions(final Activity activity, String rationale, final int requestCode, final String... perms) {
        // A rationale is shown if any one of perms asks for it; the dialog then covers the whole
        // request.
        boolean showRationale = false;
        for (String perm : perms) {
            showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, perm);
        }
        if (!showRationale) {
            ActivityCompat.requestPermissions(activity, perms, requestCode);
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.basicfun_permission_title)
                .setMessage(rationale)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> ActivityCompat.requestPermissions(activity, perms, requestCode))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Reports the granted permissions to each PermissionCallbacks receiver's onPermissionsGranted
     * and the denied ones to onPermissionsDenied; an empty side is not reported.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<String>();
        List<String> denied = new ArrayList<String>();
        // A permission without a matching grant result, for example when grantResults is shorter,
        // counts as denied.
        for (int i = 0; i < permissions.length; i++) {
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // Receivers that do not implement PermissionCallbacks are skipped. Every receiver is
        // handed the same two list instances.
        for (Object receiver : receivers) {
            if (receiver instanceof PermissionCallbacks) {
                if (!granted.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
                }
            }
        }
    }

    /** After a denial: true when the system will no longer ask for one of perms ("don't ask again"). */
    public static boolean somePermissionPermanentlyDenied(Activity activity, List<String> perms) {
        // Before the first request, shouldShowRequestPermissionRationale is also false, so this is
        // only meaningful on perms that were just denied.
        for (String perm : perms) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                return true;
            }
        }
        return false;
    }
}
