/*
 * Shows paged merchant search results for a keyword passed in the launch bundle. onCreate binds
 * the layout and an adapter that shares merchantList. It then shows or hides a location prompt and
 * starts a lookup that fills longitude, latitude and city. Pull-to-refresh and scrolling to the
 * last item both call searchMerchants, which sends the keyword, coordinates, city and
 * currPageIndex to the merchant API. merchantSearchListener then clears merchantList or appends to
 * it, and switches between the list and the empty view.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.enums.ListStateEnum;
import com.cloud.core.ObjectJudge;
import com.cloud.core.okrx.OnSuccessfulListener;
import com.cloud.core.utils.ConvertUtils;
import com.cloud.core.utils.JsonUtils;
import com.cloud.location.LocationHelper;
import com.cloud.location.LocationInfo;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.dialog.LoadingDialog;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.SearchMerchantResultAdapter;
import com.pelvivel.mibao.api.MerchantApi;
import com.pelvivel.mibao.beans.MerchantListResult;
import com.pelvivel.mibao.beans.MerchantListResult2;
import com.pelvivel.mibao.databinding.ActivityMerchantSearchResultBinding;
import com.pelvivel.mibao.utils.PermissionUtils;
import com.pelvivel.mibao.viewModels.ShopViewModel;
import com.pelvivel.mibao.widgets.SearchListView;

import java.util.ArrayList;
import java.util.List;

public class MerchantSearchResultActivity extends BaseActivity {

    /**
     * Bundle key that startMerchantSearchResultActivity writes the keyword under and initView
     * reads it back from.
     */
    public static final String SEARCH_KEY = "MerchantSearchResultActivity.1";

    private ActivityMerchantSearchResultBinding binding;
    private SearchMerchantResultAdapter merchantAdapter;
    private LoadingDialog loadingDialog;
    /**
     * The same list instance is given to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<ShopViewModel> merchantList = new ArrayList<>();
    /**
     * Longitude and latitude stay empty until the location callback fires, so a search issued
     * before that sends empty coordinates.
     */
    private String longitude = "";
    private String latitude = "";
    /**
     * Fallback city. onCreate hands its value at that moment to the adapter, and a later
     * reassignment of this field does not change the adapter's copy.
     */
    private String city = "杭州";
    private String searchKeyword = "";

    /**
     * Location callback that overwrites the coordinates and city used by every later
     * searchMerchants call.
     */
    private LocationHelper locationHelper = new LocationHelper() {
        @Override
        protected void onLocationResult(LocationInfo location) {
            longitude = String.valueOf(location.getLongitude());
            latitude = String.valueOf(location.getLatitude());
            city = location.getCity();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_merchant_search_result);
        // Built before initView, so the adapter receives the default city rather than a located
        // one.
        merchantAdapter = new SearchMerchantResultAdapter(getActivity(), merchantList, R.layout.search_merchant_result_item_layout, city, 6);
        binding.setAdapter(merchantAdapter);
        initView();
    }

    private void initView() {
        // Must run after setContentView, because it toggles binding views; it runs before the
        // location request starts.
        refreshLocationStatus();
        locationHelper.getLocation(this);

        loadingDialog = new LoadingDialog();
        searchKeyword = getStringBundle(SEARCH_KEY);
        binding.nearbyMerchantListSrlv.setEnableRefresh(true);
        binding.nearbyMerchantListSrlv.setAutoFetchMore(true);

        binding.nearbyMerchantListSrlv.setOnRefreshListener(new SearchListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The Refresh state passed here comes back to merchantSearchListener, which then
                // clears the list before adding the new page.
                getCurrPageIndex();
                searchMerchants(ListStateEnum.Refresh.getValue());
            }
        });

        binding.nearbyMerchantListSrlv.setOnLastItemVisibleListener(new SearchListView.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Moves to the next page and passes an empty state, so the listener appends
                // instead of clearing.
                currPageIndex += 1;
                searchMerchants("");
            }
        });
        binding.merchantReturnTv.setOnClickListener(returnListener);
        binding.openLocationTv.setOnClickListener(openLocationListener);
        binding.nearbyMerchantListSrlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions at or past the list size are ignored, so get never indexes past
                // merchantList.
                if (position < merchantList.size()) {
                    StoreActivity.startStoreActivity(getActivity(), ConvertUtils.toInt(merchantList.get(position).getId()), 0);
                }
            }
        });

    }

    /**
     * refreshLocationStatus runs as soon as the settings screen is launched, not when the user
     * comes back from it.
     */
    private View.OnClickListener openLocationListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openAppSettings();
            refreshLocationStatus();
        }
    };

    /**
     * The state string is forwarded to the API and is returned to merchantSearchListener as its
     * state argument, which decides clear-versus-append.
     */
    private void searchMerchants(String listStateEnum) {
        merchantSearchRequest.requestMerchantSearch(getActivity(), searchKeyword, longitude, latitude, city, currPageIndex, listStateEnum, merchantSearchListener);
    }

    private void openAppSettings() {
        // The action string equals Settings.ACTION_APPLICATION_DETAILS_SETTINGS, and the
        // "package:" URI points it at this app's own settings page.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    private OnSuccessfulListener<MerchantListResult2> nearbyShopListener = new OnSuccessfulListener<MerchantListResult2>() {
        @Override
        public void onSuccessful(MerchantListResult2 result, String listStateEnum) {
            super.onSuccessful(result, listStateEnum);
            if (result.getMerchantList() != null) {
                NearbyShopMapActivity.startNearbyShopMapActivity(getActivity(), JsonUtils.toStr(result), longitude, latitude, city);
            }
        }
    };

    private View.OnClickListener returnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RedirectUtils.finishActivity(getActivity());
        }
    };

    /**
     * The prompt is shown when location services are off. Otherwise it is hidden only when neither
     * app-op check returns 1. For example, gps 0 and net 0 hide it, while gps 1 shows it.
     */
    private void refreshLocationStatus() {
        if (!PermissionUtils.isLocServiceEnable(this)) {
            binding.openLocationRl.setVisibility(View.VISIBLE);
            binding.noLocationFontTv.setVisibility(View.VISIBLE);
            return;
        }
        // app-op checks; a result of 1 means the location op is ignored for this app
        int gpsCheck = PermissionUtils.checkOp(this, 2, "android:fine_location");
        int netCheck = PermissionUtils.checkOp(this, 1, "android:fine_location");
        if (1 != gpsCheck && 1 != netCheck) {
            binding.openLocationRl.setVisibility(View.GONE);
            binding.noLocationFontTv.setVisibility(View.GONE);
            return;
        } else {
            binding.openLocationRl.setVisibility(View.VISIBLE);
            binding.noLocationFontTv.setVisibility(View.VISIBLE);
            return;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Handles each search page. onRefreshComplete runs first, so the refresh indicator stops even
     * when the result carries no merchant list; in that case nothing else changes.
     */
    private OnSuccessfulListener<MerchantListResult> merchantSearchListener = new OnSuccessfulListener<MerchantListResult>() {
        @Override
        public void onSuccessful(MerchantListResult result, String state) {
            super.onSuccessful(result, state);
            binding.nearbyMerchantListSrlv.onRefreshComplete();
            if (result.getMerchantList() != null) {
                if (TextUtils.equals(ListStateEnum.Refresh.getValue(), state)) {
                    merchantList.clear();
                }
                if (!ObjectJudge.isNullOrEmpty(result.getMerchantList().getList())) {
                    for (ShopViewModel item : result.getMerchantList().getList()) {
                        // Every item of this page gets the response-level isDefaulted flag as its
                        // show-city setting.
                        item.setShowCity(result.isDefaulted());
                        merchantList.add(item);
                    }
                }
                if (merchantList.size() > 0) {
                    binding.nearbyMerchantListSrlv.setVisibility(View.VISIBLE);
                    binding.emptyLl.setVisibility(View.GONE);
                    merchantAdapter.notifyDataSetChanged();
                    // Paging is inferred from a page size of 20. With 40 items loading continues;
                    // with 47 the list is marked fully loaded. A last page of exactly 20 leaves
                    // loading enabled.
                    if (0 != (merchantList.size() % 20)) {
                        binding.nearbyMerchantListSrlv.setLoadAll();
                    }
                } else {
                    // Reached when the list is still empty after merging, for example a refresh
                    // that returns no items.
                    binding.emptyLl.setVisibility(View.VISIBLE);
                    binding.nearbyMerchantListSrlv.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * API client used for every search; results arrive through the listener passed in
     * searchMerchants.
     */
    private MerchantApi merchantSearchRequest = new MerchantApi() {
        @Override
        protected void onRequestCompleted() {
            super.onRequestCompleted();
        }
    };

    /**
     * Launches this screen with the keyword stored under SEARCH_KEY, where initView reads it.
     */
    public static void startMerchantSearchResultActivity(Activity activity, String searchKeyword) {
        Bundle bundle = new Bundle();
        bundle.putString(SEARCH_KEY, searchKeyword);
        RedirectUtils.startActivity(activity, MerchantSearchResultActivity.class, bundle);
    }
}
