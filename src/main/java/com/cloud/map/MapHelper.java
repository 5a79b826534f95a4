/*
 * Adapts an AMap MapView for screens that show markers. initializeMap must run first: it forwards
 * onCreate, takes the map and routes the map-loaded, info-window click and info-window view
 * callbacks to the subclass's abstract methods. Each marker carries its MarkerInfo's id as its
 * attached object, and the remaining methods pass the activity lifecycle on to the same MapView.
 */
package com.cloud.map;

import android.os.Bundle;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.List;

/**
 * 地图: wires a MapView's map to the three hooks and forwards the activity lifecycle to it.
 */
public abstract class MapHelper {
    private MapView mapView = null;
    /**
     * Null until initializeMap runs; addMarker and setLatLngBounds use it and so need that call
     * first.
     */
    private AMap map = null;

    protected abstract void onMapLoaded();

    protected abstract void onInfoWindowClick(Marker marker);

    protected abstract View getInfoWindow(Marker marker);

    public void initializeMap(MapView mapView, Bundle savedInstanceState) {
        this.mapView = mapView;
        mapView.onCreate(savedInstanceState);
        map = mapView.getMap();
        map.setOnMapLoadedListener(this::onMapLoaded);
        map.setOnInfoWindowClickListener(this::onInfoWindowClick);
        map.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                return MapHelper.this.getInfoWindow(marker);
            }

            @Override
            public View getInfoContents(Marker marker) {
                // Only the full custom window from getInfoWindow is supplied; no contents are
                // given for a default frame.
                return null;
            }
        });
    }

    public Marker addMarker(MarkerInfo info) {
        Marker marker = map.addMarker(new MarkerOptions().title(info.getTitle()).snippet(info.getSnippet())
                .position(info.getPosition()).icon(BitmapDescriptorFactory.fromResource(info.getIcon())));
        // The id is attached to the marker so a click callback such as onInfoWindowClick can map
        // the marker back to its item.
        marker.setObject(info.getId());
        return marker;
    }

    /**
     * Moves the camera so that all points are in view, with a 100 px margin.
     */
    public void setLatLngBounds(List<LatLng> points) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        // moveCamera applies the new view at once, without animation.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
    }

    public void onResume() {
        mapView.onResume();
    }

    public void onPause() {
        mapView.onPause();
    }

    public void onDestroy() {
        mapView.onDestroy();
    }

    public void onSaveInstanceState(Bundle outState) {
        // Lets the MapView store its own state so it can be restored through initializeMap's
        // savedInstanceState.
        mapView.onSaveInstanceState(outState);
    }
}
