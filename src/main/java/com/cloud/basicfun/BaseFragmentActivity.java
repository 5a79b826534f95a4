/*
 * Base activity for screens. It reads typed values out of the launching intent's extras, falling
 * back to a default when the extras or the key are missing. It also forwards lifecycle events to a
 * statistics helper (behaviorUtils) and a window helper (winObjectUtils). The window helper's
 * callback runs the app version check through the shared UpdateFlow, using configured URL and icon
 * items. Subclasses override isInitStatistics, receiveRSCResult and onReturnCallback to change the
 * defaults.
 */
package com.cloud.basicfun;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.cloud.basicfun.behavior.BehaviorUtils;
import com.cloud.basicfun.configs.UpdateConfig;
import com.cloud.basicfun.update.UpdateFlow;
import com.cloud.basicfun.update.VersionUpdateProperties;
import com.cloud.basicfun.utils.BundleMap;
import com.cloud.basicfun.utils.BundleUtils;
import com.cloud.basicfun.utils.OkRxCachePool;
import com.cloud.basicfun.utils.WinObjectUtils;
import com.cloud.core.configs.BaseCConfig;
import com.cloud.core.configs.ConfigItem;
import com.cloud.core.configs.OnConfigItemUrlListener;
import com.cloud.core.configs.RxCoreConfigItems;
import com.cloud.core.enums.ResFolderType;
import com.cloud.core.utils.InputMethodManagerUtils;
import com.cloud.core.utils.ResUtils;
import com.cloud.resources.RedirectUtils;

import java.util.HashMap;

public class BaseFragmentActivity extends FragmentActivity {

    /**
     * Page counter for subclasses; getCurrPageIndex puts it back to 1 and returns 1.
     */
    protected int currPageIndex = 1;

    //版本更新
    protected UpdateFlow ubll = new UpdateFlow();

    protected static BundleMap getBundleMap(){
        return new BundleMap();
    }

    /**
     * Each map entry is written into a fresh Bundle through BundleUtils, so a null map launches
     * the target with an empty Bundle rather than failing.
     */
    protected static void startActivity(Activity activity, Class<?> cls, BundleMap bundleMapkey){
        Bundle bundle = new Bundle();
        if(bundleMapkey != null) {
            for (HashMap.Entry<String, Object> entry : bundleMapkey.getMap().entrySet()) {
                BundleUtils.setBundleValue(bundle, entry.getKey(), entry.getValue());
            }
        }
        RedirectUtils.startActivity(activity, cls, bundle);
    }
    public void finishSelfActivity(){
        this.finish();
    }

    public FragmentActivity getActivity(){
        return this;
    }

    /**
     * All typed getters follow this pattern: the default is returned when the bundle is null or
     * lacks the key, and the bundle is read only when the key exists.
     */
    public boolean getBooleanBundle(Bundle b,String key, boolean def){
        boolean result = def;
        if(b != null){
            if(b.containsKey(key)) {
                result = b.getBoolean(key, def);
            }
        }
        return result;
    }
    /**
     * Missing keys read as false here; the numeric getters use 0, getStringBundle uses "" and
     * getObjectBundle uses null.
     */
    public boolean getBooleanBundle(String key){
        return getBooleanBundle(key,false);
    }
    public boolean getBooleanBundle(String key, boolean def){
        return getBooleanBundle(getBundle(),key,def);
    }

    /**
     * Never returns null: a missing intent or intent without extras yields a new empty Bundle, so
     * the key-only getters can pass its result straight on.
     */
    public Bundle getBundle(){
        Bundle b = null;
        Intent intent = this.getIntent();
        if(null == intent){
            b = new Bundle();
        }else{
            b = intent.getExtras();
            if(b == null){
                b = new Bundle();
            }
        }
        return b;
    }
    protected int getCurrPageIndex(){
        currPageIndex = 1;
        return 1;
    }

    public double getDoubleBundle(Bundle b,String key, double def){
        double result = def;
        if(b != null){
            if(b.containsKey(key)) {
                result = b.getDouble(key, def);
            }
        }
        return result;
    }
    public double getDoubleBundle(String key){
        return getDoubleBundle(key,0.0);
    }
    public double getDoubleBundle(String key, double def){
        return getDoubleBundle(getBundle(),key,def);
    }

    public float getFloatBundle(Bundle b,String key, float def){
        float result = def;
        if(b != null){
            if(b.containsKey(key)) {
                result = b.getFloat(key, def);
            }
        }
        return result;
    }
    public float getFloatBundle(String key){
        return getFloatBundle(key,0);
    }
    public float getFloatBundle(String key, float def){
        return getFloatBundle(getBundle(),key,def);
    }


    public int getIntBundle(Bundle b,String key, int def){
        int result = def;
        if(b != null){
            if(b.containsKey(key)) {
                result = b.getInt(key, def);
            }
        }
        return result;
    }
    public int getIntBundle(String key){
        return  getIntBundle(key,0);
    }
    public int getIntBundle(String key, int def){
        return getIntBundle(getBundle(),key,def);
    }

    public long getLongBundle(Bundle b,String key, long def){
        long result = def;
        if(b != null){
            if(b.containsKey(key)) {
                result = b.getLong(key, def);
            }
        }
        return result;
    }
    public long getLongBundle(String key){
        return getLongBundle(key, 0);
    }
    public long getLongBundle(String key, long def){
        return getLongBundle(getBundle(),key,def);
    }

    /**
     * Unlike the typed getters, an existing key whose value is null yields null here, not def,
     * because b.get(key) is used without a fallback.
     */
    public Object getObjectBundle(Bundle b,String key, Object def){
        Object result = def;
        if(b != null){
            if(b.containsKey(key)) {
                result = b.get(key);
            }
        }
        return result;
    }
    public Object getObjectBundle(String key){
        return getObjectBundle(key, null);
    }
    public Object getObjectBundle(String key, Object def){
        return getObjectBundle(getBundle(),key,def);
    }

    public String getStringBundle(Bundle b,String key, String def){
        String result = def;
        if(b != null){
            if(b.containsKey(key)) {
                result = b.getString(key, def);
            }
        }
        return result;
    }
    public String getStringBundle(String key){
        return getStringBundle(key, "");
    }

    public String getStringBundle(String key, String def){
        return getStringBundle(getBundle(),key, def);
    }

    private BehaviorUtils behaviorUtils = new BehaviorUtils();
    /**
     * Statistics registration depends on isInitStatistics, but the root decor view is handed to
     * behaviorUtils in either case.
     */
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isInitStatistics()) {
            behaviorUtils.onCreate(this,this,getClass());
        }
        //获取Activity中最顶级父元素
        behaviorUtils.setStatisticsPreper(this.getWindow().getDecorView().getRootView());
    }

    /**
     * Whether this screen reports its lifecycle statistics; pass-through screens turn it off.
     */
    protected boolean isInitStatistics() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The helpers are torn down after the framework's own onDestroy: input-method cleanup
        // first, then winObjectUtils, then statistics.
        InputMethodManagerUtils.fixInputMethodManagerLeak(this);

        winObjectUtils.onDestroy(this);

        behaviorUtils.onDestory(this);
    }


    protected void onPause() {
        super.onPause();
        behaviorUtils.onPause(this);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Empty hook that subclasses override to handle returned result data.
     */
    protected void receiveRSCResult(Intent data){

    }

    /**
     * Default false; subclasses return true when they handle the return themselves.
     */
    protected boolean onReturnCallback(){
        return false;
    }

    /**
     * winObjectUtils receives the resume before the statistics helper does.
     */
    protected void onResume() {
        super.onResume();
        winObjectUtils.onResume(this);
        behaviorUtils.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    protected void onStart() {
        super.onStart();
        behaviorUtils.onStart(this);
    }

    /**
     * Passes view, key/value map and type to behaviorUtils unchanged.
     */
    protected void reportStatisticsMap(final View view, final HashMap<String, String> statisticsMap, final int type) {
        behaviorUtils.reportStatisticsMap(view,statisticsMap,type);
    }

    //版本更新检测
    private WinObjectUtils winObjectUtils = new WinObjectUtils() {
        // The update request is built only when three conditions hold: the last check is complete,
        // the version-check config item is enabled, and the cache pool holds a URL provider for
        // its URL type.
        @Override
        protected void onCheckVersionUpdateListener() {
            if(ubll.isCheckComplete()){
                VersionUpdateProperties properties = new VersionUpdateProperties();
                properties.setActivity(BaseFragmentActivity.this);

                // Base config supplies the app icon item; the update config supplies the
                // version-check item.
                RxCoreConfigItems info =  BaseCConfig.getInstance().getConfigItems(getActivity());
                ConfigItem t = UpdateConfig.getInstance().getUpdateConfigItems(getActivity()).getAppVersionCheck();
                if(t.isState()){
                    // The cache pool is keyed by the item's URL type. An entry that is missing or
                    // is not an OnConfigItemUrlListener skips the check without an error.
                    Object obj = OkRxCachePool.getInstance().getObjectValue(t.getUrlType());
                    if(null != obj && obj instanceof OnConfigItemUrlListener){
                        String url = ((OnConfigItemUrlListener) obj).getUrl(t.getUrlType());
                        ConfigItem item = info.getAppIcon();
                        // The icon resource is found by the item's name inside the folder type
                        // given by the item's type.
                        ResFolderType resFolderType = ResFolderType.getResFolderType(item.getType());
                        properties.setAppIcon(ResUtils.getResource(BaseFragmentActivity.this.getActivity(),item.getName(), resFolderType));
                        // Auto-update is always requested; the resolved URL becomes the check
                        // endpoint before the flow starts.
                        properties.setIsAutoUpdate(true);
                        properties.setCheckUpdateUrl(url);
                        ubll.checkVersionUpdate(properties);
                    }
                }
            }
        }
    };
}
