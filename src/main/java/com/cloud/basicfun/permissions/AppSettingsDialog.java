/*
 * Builds and shows a confirm dialog. Its positive button opens this app's system details screen
 * through startActivityForResult, so the return arrives in the activity's onActivityResult with
 * DEFAULT_SETTINGS_REQ_CODE; cancel only dismisses. The Builder carries nothing but the activity.
 */
package com.cloud.basicfun.permissions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.cloud.basicfun.R;

/**
 * Asks the user to grant permanently denied permissions in the app's system settings; the
 * settings screen is opened for result with DEFAULT_SETTINGS_REQ_CODE.
 */
public class AppSettingsDialog {

    /**
     * Callers compare the onActivityResult requestCode with this value to recognise the return
     * from settings.
     */
    public static final int DEFAULT_SETTINGS_REQ_CODE = 16061;
    private final Activity activity;

    private AppSettingsDialog(Activity activity) {
        this.activity = activity;
    }

    public static class Builder {
        private final Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(activity);
        }
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.basicfun_permission_title)
                .setMessage(R.string.basicfun_permission_settings)
                .setPositiveButton(R.string.basicfun_permission_go_settings, (dialog, which) -> {
                    // The package URI scopes ACTION_APPLICATION_DETAILS_SETTINGS to this app's own
                    // details page, where its permissions can be switched.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivityForResult(intent, DEFAULT_SETTINGS_REQ_CODE);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
