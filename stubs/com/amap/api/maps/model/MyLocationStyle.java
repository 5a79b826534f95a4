// Stand-in for the AMap 3D map SDK (com.amap.api.maps), whose renderer is a native library for a device.
package com.amap.api.maps.model;

public class MyLocationStyle {
    private float strokeWidth = 1f;

    public MyLocationStyle strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }
}
