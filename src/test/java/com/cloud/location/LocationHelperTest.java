/*
 * Checks that LocationHelper hands the first simulated fix to its onLocationResult hook exactly
 * once, with that fix's coordinates. The subclass collects each result in a list. Two identical
 * fixes go through Robolectric's shadow LocationManager. The main looper is then driven until a
 * result arrives or ten seconds pass.
 */
package com.cloud.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationHelperTest {

    @Test
    public void firstFixReachesTheCallbackOnce() {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted before getLocation runs, so the request starts
        // with them already in place.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        List<LocationInfo> results = new ArrayList<>();
        LocationHelper helper = new LocationHelper() {
            @Override
            protected void onLocationResult(LocationInfo locationInfo) {
                results.add(locationInfo);
            }
        };

        helper.getLocation(app);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        shadowOf(manager).simulateLocation(fix);
        // The same fix is simulated twice; the size check at the end expects the second delivery
        // to add no further result.
        shadowOf(manager).simulateLocation(fix);
        // the city is looked up off the main thread, then the result is posted back to it
        long end = System.currentTimeMillis() + 10000;
        while (results.isEmpty() && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle();
        // One more idle after the loop flushes anything still queued, so a second result posted
        // late would show up in the size assertion.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
        // The 1e-9 delta allows only floating-point noise, so the result must carry exactly the
        // simulated 30.27 and 120.15.
        assertEquals(30.27, results.get(0).getLatitude(), 1e-9);
        assertEquals(120.15, results.get(0).getLongitude(), 1e-9);
    }
}
