/*
 * Holds one review's text, reply, images, score, time and author name. Each String getter turns a
 * null field into an empty string before returning it, so a getter never returns null, while the
 * setters store null as given. Score and time start at zero until set.
 */
package com.pelvivel.mibao.beans;

/**
 * 评论
 *
 */
public class Comment {
    /**
     * 评论图片
     */
    private String commentImgUrl;

    /**
     * 评论时间
     */
    private long commentTime;

    /**
     * 评论内容
     */
    private String content;

    /**
     * 头像链接
     */
    private String headImgUrl;

    /**
     * 评论回复
     */
    private String replyContent;

    /**
     * 分数
     */
    private float score;

    /**
     * 用户名
     */
    private String userName;

    /**
     * The null check writes back to the field, so reading changes state: after
     * setCommentImgUrl(null), getCommentImgUrl() returns an empty string and the field itself now
     * holds that empty string.
     */
    public String getCommentImgUrl() {
        if (commentImgUrl == null) {
            commentImgUrl = "";
        }
        return commentImgUrl;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public String getContent() {
        if (content == null) {
            content = "";
        }
        return content;
    }

    public String getHeadImgUrl() {
        if (headImgUrl == null) {
            headImgUrl = "";
        }
        return headImgUrl;
    }

    public String getReplyContent() {
        if (replyContent == null) {
            replyContent = "";
        }
        return replyContent;
    }

    /**
     * Score is a float with no range applied here, and it stays zero until setScore runs.
     */
    public float getScore() {
        return score;
    }

    public String getUserName() {
        if (userName == null) {
            userName = "";
        }
        return userName;
    }

    public void setCommentImgUrl(String commentImgUrl) {
        this.commentImgUrl = commentImgUrl;
    }

    public void setCommentTime(long commentTime) {
        this.commentTime = commentTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
