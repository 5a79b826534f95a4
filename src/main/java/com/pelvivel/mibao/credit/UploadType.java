/*
 * Upload categories whose constant names become the last path segment of the upload token
 * endpoint.
 */
package com.pelvivel.mibao.credit;

import com.cloud.core.utils.PathsUtils;
import com.pelvivel.mibao.config.ServerConfigManager;

/** 上传类型 */
public enum UploadType {

    /** 商品 */
    goods,

    /** 商户 */
    merchant,

    /** 头像 */
    headImg,

    /** 用户信用 */
    userCredit,

    /** 评价 */
    evaluate,

    /** 订单签收 */
    orderSign,

    /** 用户通讯录 */
    userContacts,

    /** 首页 */
    index,

    /** 文章内容 */
    cms,

    /** 手册 */
    manual,

    /** 维权 */
    safeguardRights;


    /**
     * Builds the path from name(), so headImg gives /aliFileUpload/stsToken/headImg, then joins it
     * to the configured API base URL. Renaming a constant changes its URL.
     */
    public String getUrl() {
        String urlFormat = String.format("/aliFileUpload/stsToken/%s", name());
        return PathsUtils.combine(ServerConfigManager.getInstance().getBasicConfigBean().getApiUrl(),urlFormat);
    }
}
