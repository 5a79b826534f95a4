/*
 * Defines a custom message for the io.rong MessageContent base that carries one string, cusTag.
 * encode writes it as a UTF-8 JSON object under the key cusTag, and the byte[] constructor reads
 * that key back. writeToParcel and the Parcel constructor pass the same string through
 * ParcelUtils, and CREATOR rebuilds instances from a Parcel.
 */
package com.cloud.im.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.cloud.core.logger.Logger;

import io.rong.common.ParcelUtils;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

/**
 * 自定义消息
 */

public class RxCusMessageContent extends MessageContent {
    private String cusTag = "";

    public RxCusMessageContent(byte[] data) {
        try {
            String jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            // If the key is missing, or any decoding or JSON error occurs, cusTag stays the empty
            // string; the exception is logged, not thrown.
            if (jsonObj.has("cusTag"))
                cusTag = jsonObj.optString("cusTag");
        } catch (Exception e) {
            Logger.L.error(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("cusTag", cusTag);
        } catch (Exception e) {
            Logger.L.error(e);
        }
        // Stays null only if getBytes throws, in which case encode returns null.
        byte[] data = null;
        try {
            data = jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.L.error(e);
        }
        return data;
    }

    public String getCusTag() {
        return cusTag;
    }

    public void setCusTag(String cusTag) {
        this.cusTag = cusTag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, cusTag);
    }

    public static final Parcelable.Creator<RxCusMessageContent> CREATOR = new Parcelable.Creator<RxCusMessageContent>() {

        @Override
        public RxCusMessageContent createFromParcel(Parcel source) {
            return new RxCusMessageContent(source);
        }

        @Override
        public RxCusMessageContent[] newArray(int size) {
            return new RxCusMessageContent[size];
        }
    };

    /**
     * Reads back the one string that writeToParcel wrote; any new field must be written and read
     * in the same order on both sides.
     */
    public RxCusMessageContent(Parcel in) {
        cusTag = ParcelUtils.readFromParcel(in);
    }

}
