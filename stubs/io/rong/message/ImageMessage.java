// Stand-in for the RongCloud IM client SDK (io.rong.*), which is not served: it talks to the local stubs/imserver.
package io.rong.message;

import android.net.Uri;

import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

/**
 * Stand-in for RongCloud's io.rong.message.ImageMessage: an image's thumbnail (base64) and address.
 * Only the remote address travels; the receiver sees it as remoteUri.
 */
public class ImageMessage extends MessageContent {
    private Uri thumUri;
    private Uri localUri;
    private Uri remoteUri;
    private boolean upLoadExp;
    private String base64;
    private boolean full;
    private String extra;

    private ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        JSONObject o = parse(data);
        remoteUri = uri(o.optString("imageUri"));
        base64 = o.optString("content", null);
        full = o.optBoolean("full");
        extra = o.optString("extra", null);
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri, boolean isFull) {
        ImageMessage m = new ImageMessage();
        m.thumUri = thumUri;
        m.localUri = localUri;
        m.full = isFull;
        return m;
    }

    @Override
    public byte[] encode() {
        return toBytes(json("imageUri", remoteUri, "content", base64, "full", full, "extra", extra));
    }

    public Uri getThumUri() {
        return thumUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public Uri getRemoteUri() {
        return remoteUri;
    }

    public void setRemoteUri(Uri remoteUri) {
        this.remoteUri = remoteUri;
    }

    public boolean isUpLoadExp() {
        return upLoadExp;
    }

    public void setUpLoadExp(boolean upLoadExp) {
        this.upLoadExp = upLoadExp;
    }

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public boolean isFull() {
        return full;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
