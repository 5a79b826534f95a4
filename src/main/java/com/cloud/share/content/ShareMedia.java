/*
 * Holds the media part of a share: image, music and video objects from the Umeng SDK, plus a
 * source title. Its getters return fields as stored, so the media getters give null until set.
 */
package com.cloud.share.content;

import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMusic;

/**
 * 分享媒体内容
 */
public class ShareMedia {

    private UMImage image = null;

    private String sourceTitle = "";

    private UMusic music = null;

    private UMVideo video = null;

    public UMImage getImage() {
        return image;
    }

    public UMusic getMusic() {
        return music;
    }

    /**
     * Starts as "" but returns null if setSourceTitle(null) was called.
     */
    public String getSourceTitle() {
        return sourceTitle;
    }

    public UMVideo getVideo() {
        return video;
    }

    public void setImage(UMImage image) {
        this.image = image;
    }

    public void setMusic(UMusic music) {
        this.music = music;
    }

    public void setSourceTitle(String sourceTitle) {
        this.sourceTitle = sourceTitle;
    }

    public void setVideo(UMVideo video) {
        this.video = video;
    }
}
