/*
 * Sets the deep-link scheme, host and the assets file that maps links to screens.
 */
package com.pelvivel.mibao.config;

import com.cloud.basicfun.schemes.BaseSchemeConfig;

public class MibaoSchemeConfig extends BaseSchemeConfig {

    public MibaoSchemeConfig() {
        String scheme = "mibaostore";
        super.setScheme(scheme);
        super.setHost("tenancy");
        //scheme映射配置文件名
        super.setSchemeAssetsConfigName("scheme_view_mapper.json");
    }
}
