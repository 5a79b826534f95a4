/*
 * Holds a third-party login reply: token, user id, open id, phone, nickname, head portrait and a
 * needBindUser flag. CacheUserInfoConverter.fromThirdLoginInfo copies the token, user id, phone,
 * nickname and head portrait into the cached user. The open id and needBindUser are not copied
 * there.
 */
package com.pelvivel.mibao.beans;

public class ThirdPartyLogin extends BaseResponse<ThirdPartyLogin> {
    private String headPortrait;
    private String nickName;
    private String openId;
    private String phone;
    private String token;
    /**
     * An int here; the cached user keeps it widened to a long.
     */
    private int userId;
    private boolean needBindUser;

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public boolean isNeedBindUser() {
        return needBindUser;
    }

    public void setNeedBindUser(boolean needBindUser) {
        this.needBindUser = needBindUser;
    }
}
