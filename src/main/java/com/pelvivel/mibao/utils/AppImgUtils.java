/*
 * Turns image values from the server into loadable URLs and binds avatars to views. A value that
 * passes the URL rule is used as is. Anything else is joined onto the image root from the server
 * config. Avatars are then handed to Glide with a round placeholder icon.
 */
package com.pelvivel.mibao.utils;

import android.text.TextUtils;

import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.basicfun.utils.BaseCommonUtils;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.enums.RuleParams;
import com.cloud.core.utils.AppInfoUtils;
import com.cloud.core.utils.PathsUtils;
import com.cloud.core.utils.ValidUtils;
import com.pelvivel.mibao.MibaoApplication;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.config.ServerConfigManager;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * APP图片工具接口
 */
public class AppImgUtils extends BaseCommonUtils {


    /**
     * 绑定头像
     *
     * @param userIcon   头像控件
     * @param canvasSize 图片宽度
     * @param avatarPath 头像地址或相对路径
     */
    public static void bindAvartarView(RoundedImageView userIcon, int canvasSize, final String avatarPath) {
        String imgPath = avatarPath;
        // A relative avatar path gets the image root prefixed, while a value that already passes
        // the URL rule is loaded unchanged.
        if (!ValidUtils.valid(RuleParams.Url.getValue(), avatarPath)) {
            imgPath = AppImgUtils.getRawImgUrlFormat(avatarPath);
        }

        GlideProcess.load(userIcon.getContext(),
                ImgRuleType.GeometricForWidth, imgPath, R.mipmap.def_round_icon_2, canvasSize, 0, 0, userIcon);
    }

    /**
     * 获取渠道
     */
    public static String getChannelName() {
        // If the meta-data lookup yields null, String.valueOf returns the text "null", not null.
        return String.valueOf(AppInfoUtils.getMetaObject(MibaoApplication.getInstance(), "UMENG_CHANNEL"));
    }

    /**
     * 获取当前程序包名
     *
     * @return String
     */
    public static String getHostPackageName() {
        return MibaoApplication.getInstance().getPackageName();
    }

    /**
     * 图片二级根路径格式化
     */
    public static String getImgUrlFormat(String uri, String relationShipKey) {
        // Delegates to the inherited three-argument overload, supplying the image root from the
        // server config.
        return getImgUrlFormat(ServerConfigManager.getInstance().getBasicConfigBean().getImgUrl(), uri, relationShipKey);
    }

    /**
     * 格式化URL图片(如果不是完整地址则拼接图片根路径)
     */
    public static String getRawImgUrlFormat(String urlOrPath) {
        String url = urlOrPath;
        // Null and empty input both give "", so callers never get the image root on its own.
        if (TextUtils.isEmpty(urlOrPath)) {
            url = "";
        } else {
            // For example, "a/b.png" is combined with the image root, while a value matching the
            // URL rule is returned untouched.
            if (!ValidUtils.valid(RuleParams.Url.getValue(), urlOrPath)) {
                url = PathsUtils.combine(ServerConfigManager.getInstance().getBasicConfigBean().getImgUrl(), url);
            }
        }
        return url;
    }

}
