/*
 * Turns an incoming Uri into a GoConfigItem naming a target page and its parameters.
 * getConfigItemByScheme takes the Uri path, and getScheme reloads the SchemeItem list through
 * getSchemeMapper on every lookup and picks the first entry whose path equals it exactly. Query
 * values are then renamed through that entry's params mapper and stored as int, double or string.
 * The single instance keeps the parsed list between calls, and a config that yields nothing new
 * leaves the previous list in place.
 */
package com.cloud.basicfun.schemes;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.cloud.basicfun.jumps.GoConfigItem;
import com.cloud.core.ObjectJudge;
import com.cloud.core.logger.Logger;
import com.cloud.core.utils.ConvertUtils;
import com.cloud.core.utils.GlobalUtils;
import com.cloud.core.utils.JsonUtils;
import com.cloud.core.utils.StorageUtils;
import com.cloud.core.utils.ValidUtils;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 标题：解析Scheme的归属操作类
 */
public class SchemesHandling {

    /**
     * 当前类的实例
     */
    private static SchemesHandling schemesHandling = null;
    /**
     * 配置文件解析出的Scheme项
     */
    private List<SchemeItem> schemeItems = null;

    /**
     * 获取SchemesHandling类的单例对象
     */
    public static SchemesHandling getInstance(){
        if(schemesHandling == null) {
            schemesHandling = new SchemesHandling();
        }
        return schemesHandling;
    }

    /**
     * 根据路径获取Scheme对应的实体类
     */
    private <T extends BaseSchemeConfig> SchemeItem getScheme(Context context, T schemeConfig, String schemeUri) {
        SchemeItem item = null;
        if(!TextUtils.isEmpty(schemeUri)) {
            List<SchemeItem> list = getSchemeItems(context, schemeConfig);
            for (SchemeItem it : list) {
                // Matches only when the configured path equals the Uri path.
                if(TextUtils.equals(it.getSchemePath(), schemeUri)) {
                    item= it;
                    break;
                }
            }
        }
        return item;
    }

    /**
     * 获取存放的SchemeItem的List对象，若没有进行初始化
     * 操作，那么在该函数中添加初始化操作，防止List对象为NULL
     */
    private <T extends BaseSchemeConfig> List<SchemeItem> getSchemeItems(Context context, T schemeConfig) {
        getSchemeMapper(context, schemeConfig);
        return schemeItems;
    }

    /**
     * 从配置的Json字符串或assets文件中解析SchemeItem列表
     */
    private <T extends BaseSchemeConfig> void getSchemeMapper(Context context, T schemeConfig) {
        try {
            // Inline JSON wins when both sources are set; an empty assets file or a config with
            // neither source changes nothing.
            if(schemeConfig != null && !TextUtils.isEmpty(schemeConfig.getSchemeConfigJson())) {
                schemeItems = JsonUtils.parseArray(schemeConfig.getSchemeConfigJson(), SchemeItem.class);
            } else if(schemeConfig != null && !TextUtils.isEmpty(schemeConfig.getSchemeAssetsConfigName())) {
                String content = StorageUtils.readAssetsFileContent(context, schemeConfig.getSchemeAssetsConfigName());
                if(!TextUtils.isEmpty(content)) {
                    schemeItems = JsonUtils.parseArray(content, SchemeItem.class);
                }
            }
        } catch (Exception ex) {
            Logger.L.error(ex);
        } finally {
            // A parse error keeps the old list, but the list is never left null, so getScheme can
            // always iterate it.
            if(schemeItems == null) {
                schemeItems = new ArrayList<>();
            }
        }
    }

    /**
     * 获取GoConfigItem对应的操作类
     */
    public <T extends BaseSchemeConfig> GoConfigItem getConfigItemByScheme(Context context, Uri uri, T schemeConfig) {
        // A GoConfigItem is always returned; an unmatched path leaves it without page name or
        // params.
        GoConfigItem goConfigItem = new GoConfigItem();
        try {
            if(context != null && uri != null) {
                String schemePath = uri.getPath();
                if(!TextUtils.isEmpty(schemePath)) {
                    SchemeItem schemeItem = getScheme(context, schemeConfig, schemePath);
                    if(schemeItem != null) {
                        TargetItem targetItem = schemeItem.getTargets();
                        // A target without a name gets no params either.
                        if(!TextUtils.isEmpty(targetItem.getName())) {
                            goConfigItem.setPageName(targetItem.getName());

                            HashMap<String, String> mapper = schemeItem.getParamsMapper();
                            String url = uri.toString();
                            HashMap<String, String> params = GlobalUtils.getUrlParams(url);
                            HashMap<String, Object> paramsObject = new HashMap<String, Object>();

                            if(!ObjectJudge.isNullOrEmpty(params)) {
                                // Keys are query parameter names, values the names stored in the
                                // result; entries with an empty value are skipped. Mapper
                                // {"id":"goodsId"} with ?id=12 stores goodsId = 12.
                                for (Map.Entry<String, String> entry : mapper.entrySet()) {
                                    if(!TextUtils.isEmpty(entry.getValue())) {
                                        String value = entry.getKey();
                                        if(params.containsKey(value)) {
                                            // Values arrive percent-encoded in the Uri and are
                                            // decoded as UTF-8 before type checks.
                                            String keyValue = URLDecoder.decode(params.get(value), "utf-8");
                                            // Digits only, such as "12", become an int.
                                            if(ValidUtils.valid("^\\d+$", keyValue)) {
                                                paramsObject.put(entry.getValue(), ConvertUtils.toInt(keyValue));
                                            } else if(ValidUtils.valid("^(([1-9]\\d{0,9})|0)(\\.\\d{1,2})?$", keyValue)) {
                                                paramsObject.put(entry.getValue(), ConvertUtils.toDouble(keyValue));
                                            } else {
                                                paramsObject.put(entry.getValue(), keyValue);
                                            }
                                        }
                                    }
                                }
                            }
                            // Set even when the Uri has no query, giving an empty map.
                            goConfigItem.setParams(paramsObject);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // A decode or conversion error is logged, and the item is returned with the page name
            // possibly set but no params.
            Logger.L.error(ex);
        }
        return goConfigItem;
    }
}
