/*
 * Holds one comment record together with its reply and the order, goods, merchant and user it
 * belongs to, all as plain fields read and written through getters and setters. The class is its
 * own type argument to ApiResponse, so the same type serves as both the response type and its
 * payload type. No field has a default and no getter guards against null, so unset String fields
 * come back null and numeric ones come back as zero.
 */
package com.pelvivel.mibao.beans;

/**
 * 我的评论
 *
 */

public class CommentInfo extends ApiResponse<CommentInfo> {

    /**
     * Every time field here (commentTime, createTime, leaseStartTime, replyTime, updateTime) is a
     * long, while the ids are int; this class does not fix the unit of the times.
     */
    private long commentTime;
    private String commentImgUrl;
    private String content;
    private long createTime;
    /**
     * Ids linking the comment to its goods, order, merchant and user; each is 0 until its setter
     * runs.
     */
    private int goodsId;
    private int id;
    private long leaseStartTime;
    private int merchantId;
    private int orderId;
    /**
     * Price is an int here, unlike the double price in OrderInfo2, so it holds only whole values.
     */
    private int originalPrice;
    /**
     * Reply fields stay null until reply data is set.
     */
    private String replyContent;
    private String replyImgUrl;
    private long replyTime;
    /**
     * Score is stored as given, and no range is checked.
     */
    private int score;
    private long updateTime;
    private int userId;
    /**
     * Display names and image URLs; none has a default, so callers should expect null before the
     * setter runs.
     */
    private String orderName;
    private String shopName;
    private String userName;
    private String merchantName;
    private String goodsImgUrl;
    private String goodsName;
    private String headImgUrl;

    /**
     * Getters return the raw fields with no null replacement, unlike ItemInfo and UrlConfig.
     */
    public String getCommentImgUrl() {
        return commentImgUrl;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public int getId() {
        return id;
    }

    public long getLeaseStartTime() {
        return leaseStartTime;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOrderName() {
        return orderName;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyImgUrl() {
        return replyImgUrl;
    }

    public long getReplyTime() {
        return replyTime;
    }

    public int getScore() {
        return score;
    }

    public String getShopName() {
        return shopName;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Setters store each value as given, with no validation.
     */
    public void setCommentImgUrl(String commentImgUrl) {
        this.commentImgUrl = commentImgUrl;
    }

    public void setCommentTime(long commentTime) {
        this.commentTime = commentTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLeaseStartTime(long leaseStartTime) {
        this.leaseStartTime = leaseStartTime;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyImgUrl(String replyImgUrl) {
        this.replyImgUrl = replyImgUrl;
    }

    public void setReplyTime(long replyTime) {
        this.replyTime = replyTime;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
