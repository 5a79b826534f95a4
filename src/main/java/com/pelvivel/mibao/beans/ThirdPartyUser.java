/*
 * Holds a user's third-party platform data: platform type, avatar image, platform nickname,
 * openId, own nickname and phone number. Each is a String that starts empty and is read and
 * written through plain accessors.
 */
package com.pelvivel.mibao.beans;

public class ThirdPartyUser {
    private String genre = "";//第三方平台类型
    /**
     * The field and its accessors use the spelling avartar, so getAvartar and setAvartar are the
     * names callers must use.
     */
    private String avartar = "";//图像
    private String platformName = "";//第三方平台昵称
    private String openId = "";//openId
    private String nick = "";//用户昵称
    private String phone = "";//手机号

    public String getAvartar() {
        return avartar;
    }

    public String getGenre() {
        return genre;
    }

    public String getNick() {
        return nick;
    }

    public String getOpenId() {
        return openId;
    }

    public String getPhone() {
        return phone;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setAvartar(String avartar) {
        this.avartar = avartar;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }
}
