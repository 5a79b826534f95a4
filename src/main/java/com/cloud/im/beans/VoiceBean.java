/*
 * Holds the content of a voice message: a Uri for the audio, its duration, a Base64 string and an
 * extra string. Each getter replaces a null field with Uri.EMPTY or an empty string before
 * returning it, so callers get an empty value instead of null. Setters store whatever they are
 * given, null included.
 */
package com.cloud.im.beans;

import android.net.Uri;

/**
 * 声音消息
 */
public class VoiceBean extends BaseMessageContent {
    private Uri uri=Uri.EMPTY;
    private int duration=0;
    private String base64="";
    private String extra4="";

    public static VoiceBean obtain(){
        return new VoiceBean();
    }

    public String getBase64() {
        if(base64==null){
            base64="";
        }
        return base64;
    }

    public int getDuration() {
        return duration;
    }

    public String getExtra() {
        if(extra4==null){
            extra4="";
        }
        return extra4;
    }

    public Uri getUri() {
        if(uri==null){
            uri= Uri.EMPTY;
        }
        return uri;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setExtra(String extra) {
        this.extra4 = extra;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
