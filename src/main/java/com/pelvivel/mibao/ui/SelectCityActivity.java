/*
 * Shows a screen for picking a city. It displays the city name handed in by the caller, then loads
 * the list of cities from the merchant API while a loading dialog is shown, and renders each
 * returned name as a tag in a flow view. Tapping a tag makes that city current, posts it on the
 * default EventBus as a FlagEvent keyed by SELECTED_CITY, and closes the screen. The loading
 * dialog is created in initData before the request starts, and requestCallback dismisses it when
 * the request completes.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.beans.FlagEvent;
import com.cloud.basicfun.picker.OptionsItem;
import com.cloud.core.ObjectJudge;
import com.cloud.core.okrx.OnSuccessfulListener;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.dialog.LoadingDialog;
import com.cloud.resources.flows.FlowItemsView;
import com.cloud.resources.flows.OnItemChangeListener;
import com.cloud.resources.flows.SkuItem;
import com.cloud.resources.flows.SkuSepecItem;
import com.cloud.resources.flows.TagProperties;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.api.MerchantApi;
import com.pelvivel.mibao.beans.OptionsResponse;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>类描述：选择城市</p>
 */
public class SelectCityActivity extends BaseActivity {
    @BindView(R.id.merchant_return_tv)
    TextView merchantReturnTv;
    @BindView(R.id.now_location_city_tv)
    TextView nowLocationCityTv;
    @BindView(R.id.no_merchant_tv)
    TextView noMerchantTv;
    @BindView(R.id.city_property_tv)
    FlowItemsView cityPropertyTv;
    @BindView(R.id.return_ll)
    LinearLayout returnLl;

    /**
     * Event key under which the picked city name is posted; subscribers match this key and read
     * the name from the event data.
     */
    public static final String SELECTED_CITY = "SelectCityActivity.1";
    /**
     * Bundle key for the current city name that startSelectCityActivity puts in and initData reads
     * back.
     */
    public static final String SELECTED_CITY_STR = "SelectCityActivity.2";

    private LoadingDialog loadingDialog;
    private String selectedCity;

    /**
     * Must run after the views are bound, because it writes to nowLocationCityTv and registers the
     * listener on cityPropertyTv.
     */
    private void initData() {
        selectedCity = getStringBundle(SELECTED_CITY_STR);
        // A null or empty name leaves the label with whatever text the layout gives it, instead of
        // showing a blank city.
        if (!TextUtils.isEmpty(selectedCity)){
            nowLocationCityTv.setText(String.format("当前城市：%s", selectedCity));
        }
        // The dialog field is assigned before the request is sent because requestCallback
        // dismisses this same field once the request completes.
        loadingDialog = new LoadingDialog();
        loadingDialog.showDialog(getActivity(), R.string.loading_just, null);
        requestCallback.requestOpenBusinessCity(getActivity(), cityListCallback);
        cityPropertyTv.setOnItemChangeListener(new OnItemChangeListener() {
            @Override
            public void onItemChange(View view, boolean isAll, SkuSepecItem selectProperty, SkuItem selectSkuItem) {
                // The tag's sku text is taken as the city name, since each tag was filled from an
                // OptionsItem name in cityListCallback.
                selectedCity = selectSkuItem.getSku();
                nowLocationCityTv.setText(String.format("当前城市：%s", selectedCity));

                FlagEvent event = new FlagEvent();
                event.setKey(SELECTED_CITY);
                event.setData(selectedCity);
                EventBus.getDefault().post(event);
                RedirectUtils.finishActivity(getActivity());
            }
        });
    }

    /**
     * Subclassed only to hook request completion, so the loading dialog closes whenever the API
     * reports the request finished.
     */
    private MerchantApi requestCallback = new MerchantApi() {
        @Override
        protected void onRequestCompleted() {
            super.onRequestCompleted();
            loadingDialog.dismiss();
        }

    };

    private OnSuccessfulListener<OptionsResponse> cityListCallback = new OnSuccessfulListener<OptionsResponse>() {
        @Override
        public void onSuccessful(OptionsResponse data, String msgCode) {
            super.onSuccessful(data, msgCode);
            // A null or empty city list adds no tags, and the flow view stays empty.
            if (!ObjectJudge.isNullOrEmpty(data.getData())) {
                for (OptionsItem item : data.getData()) {
                    // Default tag properties are fetched for each city and given its name before
                    // the tag is added, so the tags appear in the order the API returned them.
                    TagProperties prompty = cityPropertyTv.getDefaultTagProperties();
                    prompty.setText(item.getName());
                    cityPropertyTv.addItem(prompty);
                }
            }
        }
    };


    /**
     * Tapping the return row closes the screen without posting any city.
     */
    @OnClick({R.id.return_ll, R.id.now_location_city_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_ll:
                RedirectUtils.finishActivity(getActivity());
                break;
            case R.id.now_location_city_tv:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and bound before initData, which relies on the bound views.
        setContentView(R.layout.activity_select_city);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Opens the picker with the current city name; a null or empty name just leaves the
     * current-city label unset.
     */
    public static void startSelectCityActivity(Activity activity, String cityName) {
        Bundle bundle = new Bundle();
        bundle.putString(SELECTED_CITY_STR, cityName);
        RedirectUtils.startActivity(activity, SelectCityActivity.class, bundle);
    }
}
