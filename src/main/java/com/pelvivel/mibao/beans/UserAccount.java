/*
 * Holds a login reply: a token, an int user id, a phone and a regist flag.
 * CacheUserInfoConverter.fromLoginInfo copies all four into the cached user and stores the phone
 * as its account.
 */
package com.pelvivel.mibao.beans;

public class UserAccount extends BaseResponse<UserAccount> {
    private String token;
    private int userId;
    private String phone;
    private boolean regist;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isRegist() {
        return regist;
    }

    public void setRegist(boolean regist) {
        this.regist = regist;
    }
}
