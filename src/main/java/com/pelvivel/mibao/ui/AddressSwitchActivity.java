/*
 * Lets the user pick one of four server environments from a tag list, stores the chosen
 * environment's three base addresses in the cache, then closes the screen. onCreate binds the
 * views before loadEnvironments runs, because that method fills the bound flow view.
 * loadEnvironments checks the tag whose API address matches the current configuration.
 * itemChangeListener reads the entry back from the tapped tag's data and writes it out.
 */
package com.pelvivel.mibao.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.core.cache.RxCache;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.flows.FlowItemsView;
import com.cloud.resources.flows.OnItemChangeListener;
import com.cloud.resources.flows.SkuItem;
import com.cloud.resources.flows.SkuSepecItem;
import com.cloud.resources.flows.TagProperties;
import com.cloud.so.enums.AppType;
import com.cloud.so.enums.EnvType;
import com.cloud.so.encryption.CloudUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.UrlConfig;
import com.pelvivel.mibao.config.ServerConfigManager;

import java.util.ArrayList;
import java.util.List;

public class AddressSwitchActivity extends BaseActivity {

    @BindView(R.id.address_switch_fiv)
    FlowItemsView addressSwitchFiv;
    @BindView(R.id.head_hv)
    HeadView headHv;

    /**
     * Holds the display name and three base addresses of one environment. Each entry is attached
     * whole as tag data, so the change listener can get all three addresses from the tag alone.
     */
    private class EnvironmentEntry {
        public String name = "";
        public String apiUrl = "";
        public String imgUrl = "";
        public String h5Url = "";

        public EnvironmentEntry(String name, String apiUrl, String imgUrl, String h5Url) {
            this.name = name;
            this.apiUrl = apiUrl;
            this.imgUrl = imgUrl;
            this.h5Url = h5Url;
        }
    }

    /**
     * Builds the entries in a fixed order: a local host, testing, pre-release, then official. Only
     * the last entry uses Official image and H5 bases; the first three all share the Testing ones.
     * It must run after ButterKnife.bind, since it uses addressSwitchFiv.
     */
    private void loadEnvironments() {
        List<EnvironmentEntry> list = new ArrayList<>();
        list.add(new EnvironmentEntry("192.168.1.24", "http://192.168.1.24:8282/",
                CloudUtils.getImgBasicUrl(AppType.Mibao.getValue(), EnvType.Testing.getValue()),
                CloudUtils.getH5BasicUrl(AppType.Mibao.getValue(), EnvType.Testing.getValue())));
        list.add(new EnvironmentEntry("测试环境", CloudUtils.getConfigBasicUrl(AppType.Mibao.getValue(), EnvType.Testing.getValue()),
                CloudUtils.getImgBasicUrl(AppType.Mibao.getValue(), EnvType.Testing.getValue()),
                CloudUtils.getH5BasicUrl(AppType.Mibao.getValue(), EnvType.Testing.getValue())));
        list.add(new EnvironmentEntry("预发环境", "http://demo.shop.example:1201/",
                CloudUtils.getImgBasicUrl(AppType.Mibao.getValue(), EnvType.Testing.getValue()),
                CloudUtils.getH5BasicUrl(AppType.Mibao.getValue(), EnvType.Testing.getValue())));
        list.add(new EnvironmentEntry("正式环境", CloudUtils.getConfigBasicUrl(AppType.Mibao.getValue(), EnvType.Official.getValue()),
                CloudUtils.getImgBasicUrl(AppType.Mibao.getValue(), EnvType.Official.getValue()),
                CloudUtils.getH5BasicUrl(AppType.Mibao.getValue(), EnvType.Official.getValue())));

        UrlConfig urlConfig = ServerConfigManager.getInstance().getBasicConfigBean();
        // mark the environment whose API address is currently in use
        for (EnvironmentEntry entry : list) {
            // Each entry gets its own tag with its name as text and the entry as data, so the tags
            // keep the same order as the list.
            TagProperties tagProperties = addressSwitchFiv.getDefaultTagProperties();
            tagProperties.setText(entry.name);
            tagProperties.setData(entry);
            // A containment test, not equality, so a stored API URL that is longer than an entry's
            // apiUrl still matches it. If one entry's apiUrl contains another's, more than one tag
            // can come out checked.
            if (urlConfig.getApiUrl().contains(entry.apiUrl))
                tagProperties.setCheck(true);
            else
                tagProperties.setCheck(false);
            addressSwitchFiv.addItem(tagProperties);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_switch_view);
        // Must come before loadEnvironments and the listener setup, which both use the bound
        // fields.
        ButterKnife.bind(this);

        loadEnvironments();

        headHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode headBackTypeMode, View v) {
                // Only the return icon closes the screen; other head modes are ignored here.
                if (headBackTypeMode == HeadView.HeadBackTypeMode.returnIcon) {
                    RedirectUtils.finishActivity(getActivity());
                }
            }
        });

        // The listener is attached only after every tag has been added by loadEnvironments.
        addressSwitchFiv.setOnItemChangeListener(itemChangeListener);
    }

    /**
     * Ignores isCheck, so any change writes the tapped entry's addresses and closes the screen.
     * The cast to EnvironmentEntry depends on loadEnvironments having set each tag's data to an
     * entry.
     */
    private OnItemChangeListener<String> itemChangeListener = new OnItemChangeListener<String>() {
        @Override
        public void onItemChange(View v, boolean isCheck, SkuSepecItem<String> specificationsBean,
                                 SkuItem<String> itemBean) {
            EnvironmentEntry entry = (EnvironmentEntry) itemBean.getData();
            // The three values go under three fixed cache keys, in the order api, image, H5,
            // before the activity is finished.
            RxCache.setCacheData(getActivity(), "1e575663fc00472eab77448c15eda966", entry.apiUrl);
            RxCache.setCacheData(getActivity(), "aaba74d6284d4511b7d19c6005d7384a", entry.imgUrl);
            RxCache.setCacheData(getActivity(), "88a2112bd3394c28a6985a4e966c4cfc", entry.h5Url);
            RedirectUtils.finishActivity(getActivity());
        }
    };
}
