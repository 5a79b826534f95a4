/*
 * Runs a nearby-merchant screen. It checks whether location is usable and shows a banner, plus an
 * optional dialog, when it is not. It then requests a location fix and embeds a list fragment
 * inside a scrolling header layout. The activity never loads the list itself: refresh and
 * load-more gestures post FlagEvents over EventBus carrying the location as JSON, and String
 * events keyed NearbyMeachentFrament.1 or .2 stop the matching spinner. A city picked on another
 * screen comes back as an event that updates the city and posts a refresh, while the map button
 * queries the merchant API and opens the map screen.
 */
package com.pelvivel.mibao.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.cloud.location.LocationInfo;
import com.cloud.location.LocationHelper;
import com.cloud.basicfun.BaseFragmentActivity;
import com.cloud.basicfun.beans.FlagEvent;
import com.cloud.basicfun.enums.ListStateEnum;
import com.cloud.core.okrx.OnSuccessfulListener;
import com.cloud.core.utils.JsonUtils;
import com.cloud.core.utils.PixelUtils;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.dialog.LoadingDialog;
import com.cloud.resources.hvlayout.HeaderTabsViewLayout;
import com.cloud.resources.refresh.api.RefreshLayout;
import com.cloud.resources.refresh.listener.OnLoadmoreListener;
import com.cloud.resources.refresh.listener.OnRefreshListener;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.api.MerchantApi;
import com.pelvivel.mibao.beans.MerchantListResult2;
import com.pelvivel.mibao.databinding.ActivityNearbyMerchantBinding;
import com.pelvivel.mibao.fragments.NearbyMeachentFrament;
import com.pelvivel.mibao.utils.PermissionUtils;
import com.pelvivel.mibao.viewModels.ShopViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NearbyMerchantActivity extends BaseFragmentActivity {

    /**
     * 刷新附近商家列表
     */
    public static final String REFRESHLIST = "NearbyMerchantActivity.1";

    /**
     * 加载更多附近商家列表
     */
    public static final String LOADMOERLIST = "NearbyMerchantActivity.2";

    /**
     * Set in onCreate before initViews; every listener and updateLocationStatus use it, so none of
     * them may run earlier.
     */
    private ActivityNearbyMerchantBinding binding;

    private List<ShopViewModel> shopViewModelList = new ArrayList<>();

    /**
     * Stays empty until the location callback fills it; the map search and map screen receive it
     * as-is, so a tap before a fix sends empty coordinates.
     */
    private String longitude = "";

    private String latitude = "";

    /**
     * Default city, used until a location fix or a city selection overwrites it; it is also the
     * value handed to the city picker.
     */
    private String city = "杭州";

    private String district = "";

    /**
     * City from the latest location fix and null before one; compared with the selected city to
     * decide locationAvailable.
     */
    private String initialCity;

    /**
     * 定位信息
     */
    private LocationInfo location;

    private LoadingDialog loadingDialog;

    /**
     * 定位是否有效
     */
    private boolean locationAvailable = true;

    private boolean isFirstLoad = true;

    /**
     * 从设置页返回时需要重新检查定位状态
     */
    private boolean recheckLocationOnResume = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nearby_merchant);
        // The isRegistered guard matters because EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is armed only just before leaving for the settings screen, so only that return
        // triggers a recheck; it is cleared first so later resumes skip it, and no dialog is shown
        // to avoid prompting again.
        if (recheckLocationOnResume) {
            recheckLocationOnResume = false;
            updateLocationStatus(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery to this activity once it is destroyed.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        loadingDialog = new LoadingDialog();
        // Checks status with the dialog on first show, before the location request and the list
        // setup.
        updateLocationStatus(true);

        // The result comes back through onLocationResult, which fills location, coordinates and
        // both city fields.
        locationCallback.getLocation(this);

        NearbyMeachentFrament nearbyMeachentFrament = new NearbyMeachentFrament();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.merchant_fragment_layout, nearbyMeachentFrament);
        transaction.commit();
        //为HeaderTabsViewLayout设置可滑动到底部的视图
        binding.merchantHtvl.setCurrentScrollableContainer(nearbyMeachentFrament);

        binding.nearbyMerchantVrll.autoRefresh();
        binding.nearbyMerchantVrll.setEnableRefresh(true);
        binding.nearbyMerchantVrll.setEnableLoadmore(true);

        binding.merchantHtvl.setOnScrollListener(new HeaderTabsViewLayout.OnScrollListener() {
            @Override
            public void onScroll(int scrollY, int maxHeight) {
                // Integer division, so the search bar appears only once scrollY reaches two whole
                // 46dp steps; if dip2px returns 138, scrollY 275 gives 1 and keeps the title,
                // while 276 gives 2 and swaps to the search bar.
                if (scrollY / PixelUtils.dip2px(getActivity(), 46) > 1) {
                    binding.merchantTitleRl.setVisibility(View.GONE);
                    binding.searchMerchantLl.setVisibility(View.VISIBLE);
                } else {
                    binding.merchantTitleRl.setVisibility(View.VISIBLE);
                    binding.searchMerchantLl.setVisibility(View.GONE);
                }
            }
        });

        binding.nearbyMerchantVrll.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Before any fix, an empty LocationInfo is stored so the refresh payload is an
                // object rather than null; later events reuse it.
                if (location == null) {
                    location = new LocationInfo();
                }
                FlagEvent<String> event = new FlagEvent<>();
                event.setData(JsonUtils.toStr(location));
                event.setKey(REFRESHLIST);
                EventBus.getDefault().post(event);
            }
        });

        binding.nearbyMerchantVrll.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Same payload shape as refresh, keyed LOADMOERLIST; whatever location currently
                // holds is serialized.
                FlagEvent<String> event = new FlagEvent<>();
                event.setData(JsonUtils.toStr(location));
                event.setKey(LOADMOERLIST);
                EventBus.getDefault().post(event);
            }
        });

        binding.signInIv.setOnClickListener(backClickListener);
        binding.merchantReturnTv.setOnClickListener(backClickListener);
        binding.openLocationTv.setOnClickListener(openLocationClickListener);
        binding.locationCityTv.setOnClickListener(cityClickListener);
        binding.navigationMapIv.setOnClickListener(navigationClickListener);
        binding.searchBarLl.setOnClickListener(searchBarClickListener);
    }

    /**
     * 更新定位功能是否正常的状态
     *
     * @param isShowDialog 是否显示dialog
     */
    private void updateLocationStatus(boolean isShowDialog) {
        // Location counts as unusable when the system service is off, or when either checkOp call
        // returns 1; both cases show the banner and mark location invalid.
        if (!PermissionUtils.isLocServiceEnable(this)) {
            binding.openLocationRl.setVisibility(View.VISIBLE);
            locationAvailable = false;
            if (isShowDialog) {
                openPermissionDialog();
            }
        } else {
            int locationGps = PermissionUtils.checkOp(this, 2, "android:fine_location");
            int locationGps2 = PermissionUtils.checkOp(this, 1, "android:fine_location");
            if (locationGps == 1 || locationGps2 == 1) {
                binding.openLocationRl.setVisibility(View.VISIBLE);
                locationAvailable = false;
                if (isShowDialog) {
                    openPermissionDialog();
                }
            } else {
                binding.openLocationRl.setVisibility(View.GONE);
                locationAvailable = true;
            }
        }
    }

    /**
     * 定位权限弹窗
     */
    public void openPermissionDialog() {
        // The positive button goes through openAppSettings, which arms the resume recheck; the
        // negative button only dismisses and leaves the banner showing.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("定位服务未开启");
        builder.setMessage("开启定位可获得更精准的服务");
        builder.setPositiveButton("去开启", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openAppSettings();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("返回", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 跳转到应用详情设置界面
     */
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
        intent.setData(uri);
        // Set before startActivity so the onResume that follows the return rechecks status.
        recheckLocationOnResume = true;
        startActivity(intent);
    }

    /**
     * Opens the app settings screen; status is rechecked without a dialog on return so the banner
     * reflects the current state.
     */
    private View.OnClickListener openLocationClickListener = v -> {
        openAppSettings();
        // Runs right after the settings screen is launched, before the user can change anything;
        // the onResume recheck picks up any change made there.
        updateLocationStatus(false);
    };

    private View.OnClickListener searchBarClickListener = v -> RedirectUtils.startActivity(getActivity(), MerchantSearchActivity.class);

    /**
     * The picker receives the current city, and its choice returns through the
     * SelectCityActivity.1 event.
     */
    private View.OnClickListener cityClickListener = v -> SelectCityActivity.startSelectCityActivity(getActivity(), city);

    private View.OnClickListener navigationClickListener = v -> {
        // Always requests the first page (index 0) in Refresh state using the current coordinates
        // and city; resultListener handles the reply.
        this.merchantApi.requestNearMerchantSearch(getActivity(), longitude, latitude, city, 0, ListStateEnum.Refresh.getValue(), this.resultListener);
    };

    private OnSuccessfulListener<MerchantListResult2> resultListener = new OnSuccessfulListener<MerchantListResult2>() {
        @Override
        public void onSuccessful(MerchantListResult2 result, String resultMsg) {
            super.onSuccessful(result, resultMsg);
            // The map screen opens only when a merchant list is present, receiving the whole
            // result as JSON plus the coordinates and city used.
            if (result.getMerchantList() != null) {
                NearbyShopMapActivity.startNearbyShopMapActivity(getActivity(), JsonUtils.toStr(result), longitude, latitude, city);
            }
        }
    };

    private View.OnClickListener backClickListener = v -> RedirectUtils.finishActivity(getActivity());


    private LocationHelper locationCallback = new LocationHelper() {
        @Override
        protected void onLocationResult(LocationInfo bean) {
            // Both city and initialCity are overwritten, so a fix arriving after a manual
            // selection replaces the chosen city.
            location = bean;
            longitude = String.valueOf(bean.getLongitude());
            latitude = String.valueOf(bean.getLatitude());
            city = bean.getCity();
            initialCity = bean.getCity();
        }
    };

    private MerchantApi merchantApi = new MerchantApi() {
        @Override
        protected void onRequestCompleted() {
            super.onRequestCompleted();
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FlagEvent event) {
        // The payload of this key is cast straight to String.
        if (TextUtils.equals("SelectCityActivity.1", event.getKey())) {
            city = (String) event.getData();

            // For example, a fix in city A followed by picking A gives true, and picking B gives
            // false; before any fix initialCity is null, so any pick gives false.
            if (TextUtils.equals(initialCity, city)) {
                //说明是当前城市，定位有效
                locationAvailable = true;
            } else {
                //说明不是当前城市，定位无效
                locationAvailable = false;
            }

            binding.locationCityTv.setText(city);
            //重置当前页
            currPageIndex = 0;
            FlagEvent<String> latitudeAndLongtitue = new FlagEvent<>();
            // Writes the selected city into the stored location, so the refresh carries the new
            // city with the last known coordinates.
            location.setCity(city);
            latitudeAndLongtitue.setData(JsonUtils.toStr(location));
            latitudeAndLongtitue.setKey(NearbyMerchantActivity.REFRESHLIST);
            EventBus.getDefault().post(latitudeAndLongtitue);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMerchantFinishRefresh(String key) {
        // This subscriber receives every String posted on the bus; key .1 ends the refresh
        // spinner, .2 ends load-more, and any other string is ignored.
        if (TextUtils.equals(key, "NearbyMeachentFrament.1")) {
            binding.nearbyMerchantVrll.finishRefresh();
        } else if (TextUtils.equals(key, "NearbyMeachentFrament.2")) {
            binding.nearbyMerchantVrll.finishLoadmore();
        }
    }
}
