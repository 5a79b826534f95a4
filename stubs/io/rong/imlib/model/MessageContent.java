// Stand-in for the RongCloud IM client SDK (io.rong.*), which is not served: it talks to the local stubs/imserver.
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for RongCloud's io.rong.imlib.model.MessageContent: a message body that encodes itself to
 * bytes (JSON here) and is rebuilt on the receiving side through its (byte[]) constructor.
 */
public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;

    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    /** The JSON bytes of o, with the user info added. */
    protected byte[] toBytes(JSONObject o) {
        try {
            if (userInfo != null) {
                o.put("user", new JSONObject().put("id", userInfo.getUserId()).put("name", userInfo.getName())
                        .put("portrait", userInfo.getPortraitUri() == null ? null : userInfo.getPortraitUri().toString()));
            }
        } catch (JSONException ignored) {
            // the values are plain strings
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The JSON of encoded bytes (empty when they are not JSON), with the user info taken over. */
    protected JSONObject parse(byte[] data) {
        JSONObject o;
        try {
            o = new JSONObject(new String(data, StandardCharsets.UTF_8));
        } catch (JSONException | RuntimeException e) {
            o = new JSONObject();
        }
        JSONObject u = o.optJSONObject("user");
        if (u != null) setUserInfo(new UserInfo(u.optString("id"), u.optString("name"), uri(u.optString("portrait"))));
        return o;
    }

    protected static Uri uri(String s) {
        return TextUtils.isEmpty(s) ? null : Uri.parse(s);
    }

    protected static JSONObject json(Object... keyValues) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i < keyValues.length; i += 2) o.put((String) keyValues[i], keyValues[i + 1] instanceof Uri ? keyValues[i + 1].toString() : keyValues[i + 1]);
        } catch (JSONException ignored) {
            // NaN coordinates are left out
        }
        return o;
    }
}
