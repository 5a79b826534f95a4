/*
 * Feeds a permission-request result straight into EasyPermissions.onRequestPermissionsResult and
 * checks how the permissions are split among a recording receiver's callbacks. Permission names
 * and grant results are paired by index across the two arrays. The request code is passed through
 * to whichever callback fires.
 */
package com.cloud.basicfun.permissions;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EasyPermissionsTest {

    /**
     * Keeps every permission reported to it and the request code of the last callback; code starts
     * at -1 so a run where no callback fired is visible.
     */
    private static class Recorder implements EasyPermissions.PermissionCallbacks {
        final List<String> granted = new ArrayList<>();
        final List<String> denied = new ArrayList<>();
        int code = -1;

        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            code = requestCode;
            granted.addAll(perms);
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {
            code = requestCode;
            denied.addAll(perms);
        }

        /**
         * Left empty because only the granted and denied callbacks are checked here.
         */
        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        }
    }

    @Test
    public void resultIsSplitIntoGrantedAndDeniedCallbacks() {
        Recorder recorder = new Recorder();
        // Index 0 is granted and index 1 denied, so location should land in the granted list and
        // camera in the denied list, both tagged with 16061.
        EasyPermissions.onRequestPermissionsResult(16061,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED}, recorder);

        assertEquals(16061, recorder.code);
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION), recorder.granted);
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), recorder.denied);
    }

    @Test
    public void allGrantedReachesNoDeniedCallback() {
        Recorder recorder = new Recorder();
        // An extra receiver argument after the recorder does not change what the recorder is
        // given.
        EasyPermissions.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED}, recorder, new Object());

        assertEquals(Arrays.asList(Manifest.permission.CAMERA), recorder.granted);
        // With every result granted, nothing lands in the denied list.
        assertTrue(recorder.denied.isEmpty());
    }
}
