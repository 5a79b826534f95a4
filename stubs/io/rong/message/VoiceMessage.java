// Stand-in for the RongCloud IM client SDK (io.rong.*), which is not served: it talks to the local stubs/imserver.
package io.rong.message;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Stand-in for RongCloud's io.rong.message.VoiceMessage: a voice clip, sent as base64 of the recorded
 * file; the receiving client writes it back to a file and sets the uri.
 */
public class VoiceMessage extends MessageContent {
    private Uri uri;
    private int duration;
    private String base64;
    private String extra;

    private VoiceMessage() {
    }

    public VoiceMessage(byte[] data) {
        JSONObject o = parse(data);
        duration = o.optInt("duration");
        base64 = o.optString("content", null);
        extra = o.optString("extra", null);
    }

    public static VoiceMessage obtain(Uri uri, int duration) {
        VoiceMessage m = new VoiceMessage();
        m.uri = uri;
        m.duration = duration;
        return m;
    }

    @Override
    public byte[] encode() {
        if (TextUtils.isEmpty(base64) && uri != null && uri.getPath() != null) {
            try {
                base64 = Base64.encodeToString(Files.readAllBytes(new File(uri.getPath()).toPath()), Base64.NO_WRAP);
            } catch (IOException ignored) {
                // sent without the clip
            }
        }
        return toBytes(json("duration", duration, "content", base64, "extra", extra));
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public int getDuration() {
        return duration;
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
