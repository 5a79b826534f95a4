/*
 * Three static methods map a login reply, a third-party login reply and a credit reply onto
 * UserInfo2 from the cache package. Each method changes the instance passed in and returns that
 * same instance, so callers that keep the reference see the update without using the return value.
 */
package com.pelvivel.mibao.cache;

import com.pelvivel.mibao.beans.CreditInfo;
import com.pelvivel.mibao.beans.ThirdPartyLogin;
import com.pelvivel.mibao.beans.UserAccount;

/**
 * Merges server login/user replies into the cached UserInfo2 (other cached fields are kept).
 */
public class CacheUserInfoConverter {

    /**
     * Throws NullPointerException if info or account is null; the int user id widens to a long.
     */
    public static UserInfo2 fromLoginInfo(UserInfo2 info, UserAccount account) {
        info.setToken(account.getToken());
        info.setUserId(account.getUserId());
        info.setAccount(account.getPhone());
        info.setRegist(account.isRegist());
        return info;
    }

    /**
     * Sets litpic from the head portrait and leaves headImageUrl unchanged.
     */
    public static UserInfo2 fromThirdLoginInfo(UserInfo2 info, ThirdPartyLogin login) {
        info.setToken(login.getToken());
        info.setUserId(login.getUserId());
        info.setAccount(login.getPhone());
        info.setNickname(login.getNickName());
        info.setLitpic(login.getHeadPortrait());
        return info;
    }

    /**
     * Copies the head image URL into both headImageUrl and litpic and copies sex into gender;
     * token and user id keep their old values.
     */
    public static UserInfo2 fromUserInfo(UserInfo2 info, CreditInfo credit) {
        info.setAccount(credit.getPhone());
        info.setName(credit.getName());
        info.setRealName(credit.getRealName());
        info.setGender(credit.getSex());
        info.setHeadImageUrl(credit.getHeadImageUrl());
        info.setLitpic(credit.getHeadImageUrl());
        return info;
    }
}
