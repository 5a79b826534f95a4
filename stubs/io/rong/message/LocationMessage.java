// Stand-in for the RongCloud IM client SDK (io.rong.*), which is not served: it talks to the local stubs/imserver.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

/** Stand-in for RongCloud's io.rong.message.LocationMessage: a position, its name and a map picture. */
public class LocationMessage extends MessageContent {
    private double lat;
    private double lng;
    private String poi;
    private Uri imgUri;
    private String base64;
    private String extra;

    private LocationMessage() {
    }

    public LocationMessage(byte[] data) {
        JSONObject o = parse(data);
        lat = o.optDouble("latitude");
        lng = o.optDouble("longitude");
        poi = o.optString("poi");
        imgUri = uri(o.optString("imgUri"));
        base64 = o.optString("content", null);
        extra = o.optString("extra", null);
    }

    public static LocationMessage obtain(double lat, double lng, String poi, Uri imgUri) {
        LocationMessage m = new LocationMessage();
        m.lat = lat;
        m.lng = lng;
        m.poi = poi;
        m.imgUri = imgUri;
        return m;
    }

    @Override
    public byte[] encode() {
        return toBytes(json("latitude", lat, "longitude", lng, "poi", poi, "imgUri", imgUri, "content", base64, "extra", extra));
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getPoi() {
        return poi;
    }

    public Uri getImgUri() {
        return imgUri;
    }

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
