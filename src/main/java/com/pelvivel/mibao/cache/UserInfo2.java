/*
 * Holds the cached user's token, ids, names, contact and work details, a LocationInfo and a regist
 * flag as a plain mutable object. UserCacheManager writes it to JSON with fastjson and parses it
 * back. fastjson names JSON keys after the getters and setters, so renaming an accessor changes
 * the stored key, and a value saved under the old key is not read back. Every field starts null,
 * zero or false except token.
 */
package com.pelvivel.mibao.cache;

import com.cloud.location.LocationInfo;

/**
 * The logged-in user kept by UserCacheManager; an empty token means nobody is logged in.
 */
public class UserInfo2 {
    /**
     * Starts as an empty string, not null, so a newly built user counts as logged out; a null in
     * the parsed JSON or a call to setToken(null) replaces this default.
     */
    private String token = "";
    /**
     * A long, wider than the int ids in UserAccount and ThirdPartyLogin, so they widen into it
     * without loss.
     */
    private long userId;
    /**
     * Every CacheUserInfoConverter method fills this from the phone in its reply.
     */
    private String account;
    private String username;
    private String nickname;
    private String name;
    private String realName;
    /**
     * fromUserInfo fills this from the credit reply's sex.
     */
    private String gender;
    /**
     * fromThirdLoginInfo and fromUserInfo both write this, and only fromUserInfo also writes
     * headImageUrl.
     */
    private String litpic;
    private String headImageUrl;
    private String certNo;
    private String companyPhone;
    private String workplace;
    private String occupationalIdentityTypeStr;
    private String skipMessage;
    /**
     * A nested object written to JSON with the rest; its own accessors decide which of its fields
     * reach the JSON.
     */
    private LocationInfo locationInfo;
    /**
     * Of the converter methods, only fromLoginInfo sets this.
     */
    private boolean regist;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getLitpic() {
        return litpic;
    }

    public void setLitpic(String litpic) {
        this.litpic = litpic;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public String getWorkplace() {
        return workplace;
    }

    public void setWorkplace(String workplace) {
        this.workplace = workplace;
    }

    public String getOccupationalIdentityTypeStr() {
        return occupationalIdentityTypeStr;
    }

    public void setOccupationalIdentityTypeStr(String occupationalIdentityTypeStr) {
        this.occupationalIdentityTypeStr = occupationalIdentityTypeStr;
    }

    public String getSkipMessage() {
        return skipMessage;
    }

    public void setSkipMessage(String skipMessage) {
        this.skipMessage = skipMessage;
    }

    public LocationInfo getLocationInfo() {
        return locationInfo;
    }

    public void setLocationInfo(LocationInfo locationInfo) {
        this.locationInfo = locationInfo;
    }

    public boolean isRegist() {
        return regist;
    }

    public void setRegist(boolean regist) {
        this.regist = regist;
    }
}
