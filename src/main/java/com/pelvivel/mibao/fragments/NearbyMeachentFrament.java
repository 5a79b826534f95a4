/*
 * Shows merchants near a chosen location as a paged list. onCreateView binds the adapter to the
 * shared merchantList and registers with EventBus. It also starts a location lookup and a location
 * service and permission check, which sets locationAvailable and shows or hides the notice text.
 * Loading is driven only by FlagEvents: one key carries a location as JSON and triggers a refresh
 * at that point, and another asks for the next page. merchantListener merges each page into
 * merchantList and posts a refresh-done or load-more-done string. The location callback only
 * records currentCity, which is later compared with each newly received city.
 */
package com.pelvivel.mibao.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cloud.location.LocationHelper;
import com.cloud.location.LocationInfo;
import com.cloud.basicfun.BaseFragment;
import com.cloud.basicfun.beans.FlagEvent;
import com.cloud.basicfun.enums.ListStateEnum;
import com.cloud.core.ObjectJudge;
import com.cloud.core.okrx.OnSuccessfulListener;
import com.cloud.core.utils.JsonUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.NearMerchantAdapter;
import com.pelvivel.mibao.api.MerchantApi;
import com.pelvivel.mibao.beans.MerchantListResult;
import com.pelvivel.mibao.databinding.NearbyMerchantFragmentLayoutBinding;
import com.pelvivel.mibao.utils.PermissionUtils;
import com.pelvivel.mibao.viewModels.ShopViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NearbyMeachentFrament extends BaseFragment {
    private NearbyMerchantFragmentLayoutBinding binding;
    private NearMerchantAdapter adapter;
    private List<ShopViewModel> merchantList = new ArrayList<>();

    /**
     * These are overwritten by each "NearbyMerchantActivity.1" event; a load-more event arriving
     * before any such event would send these initial values.
     */
    private String longitude = "";
    private String latitude = "";
    private String city = "杭州";
    /**
     * Null until the location callback runs; in that case the city comparison in
     * onChangeMerchantList fails and locationAvailable becomes false.
     */
    private String currentCity;
    /**
     * When false, every merchant added to the list is marked to show its city; it is set by
     * checkLocationPermission and again on each location event.
     */
    private boolean locationAvailable = true;

    /** The body {@link NearbyMeachentFramentViewFactory} runs for the analytics aspect: the same view as onCreateView. */
    static View inflateView(NearbyMeachentFrament fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
            org.aspectj.lang.JoinPoint joinPoint) {
        return fragment.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.nearby_merchant_fragment_layout, container, false);
        adapter = new NearMerchantAdapter(getActivity(), merchantList, R.layout.nearby_merchant_item_layout, 6);

        binding.setAdapter(adapter);

        // Registration is done here rather than in onViewCreated; onDestroyView removes it, so
        // each inflated view registers once.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        //开始定位
        startLocation();

        // The location lookup and permission check above run before the view is returned, and
        // checkLocationPermission already writes to binding, so binding must be assigned first.
        return binding.getRoot();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * 定位监听
     */
    private LocationHelper locationListener = new LocationHelper() {
        @Override
        protected void onLocationResult(LocationInfo locationInfo) {
            // Only stores the city; it starts no load, so merchants appear only after a location
            // event arrives.
            currentCity = locationInfo.getCity();
        }
    };

    /**
     * 开启定位
     */
    private void startLocation() {
        //开始定位
        locationListener.getLocation(getActivity());
        //检查定位服务与权限
        checkLocationPermission();
    }

    /**
     * 加载商户列表
     *
     * @param requestState 加载状态
     */
    private void loadMerchants(String requestState) {
        // merchantListener receives the result together with a state, which it compares against
        // the Refresh value to decide whether to clear merchantList.
        merchantRequest.requestMerchantSearch(getActivity(), "", longitude, latitude,
                city, currPageIndex, requestState, merchantListener);
    }


    private MerchantApi merchantRequest = new MerchantApi() {
        @Override
        protected void onRequestCompleted() {
            super.onRequestCompleted();
        }
    };


    /**
     * 商户加载监听器
     */
    private OnSuccessfulListener<MerchantListResult> merchantListener = new OnSuccessfulListener<MerchantListResult>() {
        @Override
        public void onSuccessful(MerchantListResult data, String state) {
            super.onSuccessful(data, state);
            if (data.getMerchantList() != null) {
                // Only a refresh clears the old rows; a load-more page is appended to what is
                // already shown.
                if (TextUtils.equals(ListStateEnum.Refresh.getValue(), state)) {
                    merchantList.clear();
                }
                if (!ObjectJudge.isNullOrEmpty(data.getMerchantList().getList())) {
                    // A defaulted result is shown with the notice explaining that the merchants
                    // come from another city, in place of the head line view.
                    if (data.isDefaulted()) {
                        binding.noLocationFontTv.setVisibility(View.VISIBLE);
                        binding.headLineView.setVisibility(View.GONE);
                        binding.noLocationFontTv.setText("当前所在城市暂无商家，已为你推荐其他城市店铺");
                        binding.noLocationFontTv.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_f8f8f8));
                    } else {
                        binding.noLocationFontTv.setVisibility(View.GONE);
                        binding.headLineView.setVisibility(View.VISIBLE);
                    }
                    for (ShopViewModel merchant : data.getMerchantList().getList()) {
                        // Example: with locationAvailable true and a non-defaulted result, no city
                        // labels are shown; with locationAvailable false, every merchant shows its
                        // city.
                        if (!locationAvailable)
                            merchant.setShowCity(true);
                        else
                            merchant.setShowCity(data.isDefaulted());
                        // Merchants without goods are dropped, so a page of 10 with 3 empty
                        // merchants adds 7 rows.
                        if (merchant.getGoodList().size() > 0)
                            merchantList.add(merchant);
                    }
                }
                // After a refresh the adapter is always notified, so an emptied list shows no old
                // rows.
                if (merchantList.size() > 0 || TextUtils.equals(ListStateEnum.Refresh.getValue(), state))
                    adapter.notifyDataSetChanged();
                //加载完成后发送状态通知
                if (TextUtils.equals(ListStateEnum.Refresh.getValue(), state))
                    EventBus.getDefault().post("NearbyMeachentFrament.1");
                else
                    EventBus.getDefault().post("NearbyMeachentFrament.2");
            }
        }
    };

    /**
     * If the location service is off, the notice is shown and the permission checks are skipped.
     * Otherwise, location counts as available only when neither of the two checkOp results is the
     * denied value.
     */
    private void checkLocationPermission() {
        if (!PermissionUtils.isLocServiceEnable(getActivity())) {
            binding.noLocationFontTv.setVisibility(View.VISIBLE);
            locationAvailable = false;
            return;
        }
        int gpsPermission = PermissionUtils.checkOp(getActivity(), 2, "android:fine_location");
        int networkPermission = PermissionUtils.checkOp(getActivity(), 1, "android:fine_location");
        // 1 表示该操作被拒绝
        if (1 != gpsPermission && 1 != networkPermission) {
            binding.noLocationFontTv.setVisibility(View.GONE);
            locationAvailable = true;
        } else {
            binding.noLocationFontTv.setVisibility(View.VISIBLE);
            locationAvailable = false;
        }
    }


    /**
     * 接收改变商户列表指令
     *
     * @param event 传递消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeMerchantList(FlagEvent event) {
        if (TextUtils.equals(event.getKey(), "NearbyMerchantActivity.1")) {
            // The event data must be a String holding LocationInfo JSON; the cast and the parse
            // rely on that.
            LocationInfo locationInfo = JsonUtils.parse((String) event.getData(), LocationInfo.class);
            longitude = String.valueOf(locationInfo.getLongitude());
            latitude = String.valueOf(locationInfo.getLatitude());
            city = locationInfo.getCity();
            // Example: if the located city and the chosen city are equal, locationAvailable is
            // true and city labels follow the defaulted flag; a different city turns labels on for
            // every merchant.
            if (TextUtils.equals(currentCity, city))
                locationAvailable = true;
            else
                locationAvailable = false;
            // A new location starts over with the Refresh state, so merchantList is cleared when
            // the response arrives.
            getCurrPageIndex();
            loadMerchants(ListStateEnum.Refresh.getValue());
        } else if (TextUtils.equals(event.getKey(), "NearbyMerchantActivity.2")) {
            // The next page is requested with the empty state, so its merchants are appended.
            currPageIndex++;
            loadMerchants("");
        }
    }

}
