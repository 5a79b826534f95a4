package com.cloud.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.LatLng;
import com.cloud.core.utils.ThreadPoolUtils;

import java.util.List;

/**
 * 定位: asks every enabled provider of Android's LocationManager for a fix; the first fix after
 * getLocation is handed to onLocationResult on the main thread and the updates stop.
 */
public abstract class LocationHelper {
    private LocationManager manager = null;
    private Context context = null;
    private boolean waiting = false;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(final Location location) {
            // several providers may answer, and answers already queued still arrive after removal
            if (!waiting) {
                return;
            }
            destroy();
            // the geocoder may go to the network, so it runs off the main thread
            final Context appContext = context;
            ThreadPoolUtils.fixThread().execute(new Runnable() {
                @Override
                public void run() {
                    final LocationInfo info = toLocationInfo(appContext, location.getLatitude(), location.getLongitude());
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            onLocationResult(info);
                        }
                    });
                }
            });
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    protected abstract void onLocationResult(LocationInfo locationInfo);

    /**
     * Without the location permission nothing is requested; callers ask for it and call again.
     */
    public void getLocation(Context context) {
        this.context = context.getApplicationContext();
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        waiting = true;
        try {
            for (String provider : manager.getProviders(true)) {
                manager.requestLocationUpdates(provider, 0, 0, listener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            destroy();
        }
    }

    public void destroy() {
        waiting = false;
        if (manager != null) {
            manager.removeUpdates(listener);
        }
    }

    /**
     * 坐标转为定位信息, with the city filled in when the geocoder knows it.
     */
    public static LocationInfo toDPoint(Context context, LatLng latLng) {
        return toLocationInfo(context, latLng.latitude, latLng.longitude);
    }

    private static LocationInfo toLocationInfo(Context context, double latitude, double longitude) {
        LocationInfo info = new LocationInfo();
        info.setLatitude(latitude);
        info.setLongitude(longitude);
        if (Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context).getFromLocation(latitude, longitude, 1);
                if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
                    info.setCity(addresses.get(0).getLocality());
                }
            } catch (Exception e) {
                // no geocoder answer: the city stays empty
            }
        }
        return info;
    }
}
