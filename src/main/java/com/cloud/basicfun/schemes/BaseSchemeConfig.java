/*
 * Holds the settings used to find scheme mappings: inline JSON text or the name of an assets file,
 * which SchemesHandling parses into SchemeItem entries, plus scheme and host strings. Every field
 * starts as an empty string rather than null, and each setter returns this so the settings can be
 * chained in one expression.
 */
package com.cloud.basicfun.schemes;

/**
 * 标题：基本的Scheme配置类
 * 说明：获取Scheme约定配置项的类说明
 */

public class BaseSchemeConfig {

    /**
     * Scheme字符串
     */
    private String scheme = "";
    /**
     * Scheme前面的Host部分
     */
    private String host = "";
    /**
     * 收取内容的Json字符串，直接是Json字符串部分
     */
    private String schemeConfigJson = "";
    /**
     * 存在于assets中的SchemeConfig的配置文件的名字
     * xxpath.json之类
     */
    private String schemeAssetsConfigName = "";

    public String getHost() {
        return host;
    }

    public String getScheme() {
        return scheme;
    }

    public String getSchemeAssetsConfigName() {
        return schemeAssetsConfigName;
    }

    public String getSchemeConfigJson() {
        return schemeConfigJson;
    }

    public BaseSchemeConfig setHost(String host) {
        this.host = host;
        return this;
    }

    public BaseSchemeConfig setScheme(String scheme) {
        this.scheme = scheme;
        return this;
    }

    public BaseSchemeConfig setSchemeAssetsConfigName(String schemeAssetsConfigName) {
        this.schemeAssetsConfigName = schemeAssetsConfigName;
        return this;
    }

    /**
     * When this is non-empty, SchemesHandling parses it and ignores the assets file name.
     */
    public BaseSchemeConfig setSchemeConfigJson(String schemeConfigJson) {
        this.schemeConfigJson = schemeConfigJson;
        return this;
    }
}
