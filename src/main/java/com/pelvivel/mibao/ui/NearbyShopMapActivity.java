/*
 * Shows merchants near a location both as markers on a map and as a load-more list below it, with
 * both views fed from the single shopList. onCreate parses a first page of merchants passed as
 * JSON in the launch bundle, fills shopList, binds the adapter, initializes the map and adds one
 * marker per shop, then initListeners reads the search coordinates and city and wires the list.
 * Later pages come from MerchantApi through nearbyShopListener, which appends to or replaces
 * shopList and refreshes the adapter. The map callbacks read shopList and locationAvailable to
 * pick the zoom bounds and to open a shop's store page from its info window.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.app.AppOpsManager;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Marker;
import com.cloud.location.LocationHelper;
import com.cloud.location.LocationInfo;
import com.cloud.map.MapHelper;
import com.cloud.map.MarkerInfo;
import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.enums.ListStateEnum;
import com.cloud.core.ObjectJudge;
import com.cloud.core.okrx.OnSuccessfulListener;
import com.cloud.core.utils.ConvertUtils;
import com.cloud.core.utils.JsonUtils;
import com.cloud.core.utils.PixelUtils;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.refresh.OnXListViewItemClickListener;
import com.cloud.resources.refresh.OnXListViewListener;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.ShopMapListAdapter;
import com.pelvivel.mibao.api.MerchantApi;
import com.pelvivel.mibao.beans.MerchantListResult2;
import com.pelvivel.mibao.databinding.ActivityNearbyShopMapBinding;
import com.pelvivel.mibao.utils.PermissionUtils;
import com.pelvivel.mibao.viewModels.ShopLocationViewModel;

import java.util.ArrayList;
import java.util.List;

public class NearbyShopMapActivity extends BaseActivity {
    private ActivityNearbyShopMapBinding binding;

    private ShopMapListAdapter adapter;
    /**
     * Shared by the adapter, addMarkers and the map callbacks; it is only ever cleared and added
     * to in place, so the adapter keeps seeing the same list object.
     */
    private List<ShopLocationViewModel> shopList = new ArrayList<>();
    /**
     * Set by updateLocationState; when false, onMapLoaded ignores the shops and zooms to the fixed
     * default points.
     */
    private boolean locationAvailable;
    /**
     * Kept as strings because they go straight into every search request; empty until
     * initListeners reads them from the bundle.
     */
    private String longitude = "";
    private String latitude = "";
    private String city = "";

    /**
     * Called at the end of onCreate, after binding exists; it loads the search parameters first so
     * every page request made by the list uses them.
     */
    private void initListeners() {
        longitude = getStringBundle("MAP_LONGITUDE");
        latitude = getStringBundle("MAP_LATITUDE");
        city = getStringBundle("MAP_CITY");

        updateLocationState();

        binding.merchantReturnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RedirectUtils.finishActivity(getActivity());
            }
        });

        // Only load-more is offered as a gesture; onRefresh is still wired and sends the Refresh
        // state, which makes nearbyShopListener clear shopList before adding.
        binding.nearbyShopListSrlv.setPullLoadEnable(true);
        binding.nearbyShopListSrlv.setPullRefreshEnable(false);
        binding.nearbyShopListSrlv.setXListViewListener(new OnXListViewListener() {
            @Override
            public void onRefresh() {
                getCurrPageIndex();
                nearMerchantRequest.requestNearMerchantSearch(getActivity(), longitude, latitude, city, currPageIndex, ListStateEnum.Refresh.getValue(), nearbyShopListener);
            }

            @Override
            public void onLoadMore() {
                // The page index is advanced before the request, and the empty state string tells
                // nearbyShopListener to append rather than clear.
                currPageIndex++;
                nearMerchantRequest.requestNearMerchantSearch(getActivity(), longitude, latitude, city, currPageIndex, "", nearbyShopListener);
            }
        });
        binding.nearbyShopListSrlv.setOnXListViewItemClickListener(new OnXListViewItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // pos is used directly as an index into shopList, and the shop id string is
                // converted to int for the store page.
                StoreActivity.startStoreActivity(getActivity(), ConvertUtils.toInt(shopList.get(pos).getId()), 0);
            }
        });
        binding.merchantNumTv.setOnClickListener(toggleInfoListener);
    }

    /**
     * Uses the clicked view's tag as the panel state: tag 1 means the last tap took this expand
     * branch, so the next tap collapses; any other tag, including the first tap, takes the else
     * branch.
     */
    private View.OnClickListener toggleInfoListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (ConvertUtils.toInt(view.getTag()) == 1) {
                collapseMerchantInfo(view);
            } else {
                view.setTag(1);
                //扩大商家信息界面
                Animation operatingAnim = AnimationUtils.loadAnimation(view.getContext(), R.anim.expand);
                // 516 / 2 is integer arithmetic, so the panel becomes 258 dp tall, converted to
                // pixels and anchored to the bottom of the FrameLayout.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PixelUtils.dip2px(getActivity(), 516 / 2));
                layoutParams.gravity = Gravity.BOTTOM;
                binding.merchantInfoLl.setLayoutParams(layoutParams);
                binding.merchantInfoLl.setAnimation(operatingAnim);

                binding.merchantInfoFl.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white_color));
                setMerchantNumIcon(R.mipmap.map_list);
            }
        }
    };

    private void collapseMerchantInfo(View view) {
        view.setTag(0);
        //缩小商家信息界面
        Animation operatingAnim = AnimationUtils.loadAnimation(view.getContext(), R.anim.shrinkage);
        // 992 / 2 gives 496 dp, bottom-anchored; tag 0 makes the next tap take the other branch of
        // toggleInfoListener.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PixelUtils.dip2px(getActivity(), 992 / 2));
        layoutParams.gravity = Gravity.BOTTOM;
        binding.merchantInfoLl.setLayoutParams(layoutParams);
        binding.merchantInfoLl.setAnimation(operatingAnim);

        binding.merchantInfoFl.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white_color));
        setMerchantNumIcon(R.mipmap.map_down);
    }

    private void setMerchantNumIcon(int id) {
        Drawable drawable = getActivity().getResources().getDrawable(id);
        // 这一步必须要做,否则不会显示
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Sets the icon on the left of merchantNumTv and passes null for the other three sides,
        // clearing any drawables there.
        binding.merchantNumTv.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * locationAvailable is true only when the location service is on and neither checkOp result is
     * MODE_IGNORED; any other mode, such as MODE_DEFAULT or MODE_ERRORED, still counts as
     * available.
     */
    private void updateLocationState() {
        if (!PermissionUtils.isLocServiceEnable(NearbyShopMapActivity.this)) {
            locationAvailable = false;
        } else {
            int o1 = PermissionUtils.checkOp(NearbyShopMapActivity.this, 2, "android:fine_location");
            int o2 = PermissionUtils.checkOp(NearbyShopMapActivity.this, 1, "android:fine_location");
            if (AppOpsManager.MODE_IGNORED == o1 || AppOpsManager.MODE_IGNORED == o2) {
                locationAvailable = false;
            } else {
                locationAvailable = true;
            }
        }
    }

    /**
     * Handles each loaded page: the message always replaces the label text, and each new item gets
     * the result's isDefaulted flag before being added. Only the list is refreshed here;
     * addMarkers runs once, from onCreate.
     */
    private OnSuccessfulListener<MerchantListResult2> nearbyShopListener = new OnSuccessfulListener<MerchantListResult2>() {
        @Override
        public void onSuccessful(MerchantListResult2 result, String state) {
            super.onSuccessful(result, state);
            binding.merchantNumTv.setText(result.getMessage());
            // A null merchant list leaves shopList and the adapter untouched, even when the state
            // is Refresh.
            if (result.getMerchantList() != null) {
                if (TextUtils.equals(ListStateEnum.Refresh.getValue(), state)) {
                    shopList.clear();
                }

                if (!ObjectJudge.isNullOrEmpty(result.getMerchantList().getList())) {
                    for (ShopLocationViewModel merchantViewModel : result.getMerchantList().getList()) {
                        merchantViewModel.setShowCity(result.isDefaulted());
                        shopList.add(merchantViewModel);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    };

    private MerchantApi nearMerchantRequest = new MerchantApi() {
        @Override
        protected void onRequestCompleted() {
            super.onRequestCompleted();
            // Runs after each search request, so the list view is reset whether the page arrived
            // or not.
            binding.nearbyShopListSrlv.initRL();
        }
    };

    private LocationHelper locationHelper = new LocationHelper() {
        @Override
        protected void onLocationResult(LocationInfo location) {
        }
    };

    /**
     * Forwards map events to this screen: bounds on load, store navigation on info window click,
     * and a custom info window view.
     */
    private MapHelper mapHelper = new MapHelper() {
        @Override
        protected void onMapLoaded() {
            // 缩放至合适的边界
            List<LatLng> latLons = new ArrayList<>();
            // With no shops or no location, the six fixed points are used. Otherwise only the
            // first one or two shops in list order set the bounds: with three shops, the bounds
            // span shopList[0] and shopList[1] and the third is not considered.
            if (ObjectJudge.isNullOrEmpty(shopList) || shopList.size() <= 0 || !locationAvailable) {  // 当数据为空时或没有开启定位服务，显示默认的边界
                latLons.add(new LatLng(30.2575, 120.1264));
                latLons.add(new LatLng(30.3329, 120.1493));
                latLons.add(new LatLng(30.1740, 120.2264));
                latLons.add(new LatLng(30.1447, 119.9156));
                latLons.add(new LatLng(30.3593, 120.3008));
                latLons.add(new LatLng(30.0907, 120.2712));
            } else {
                if(shopList.size() == 1){
                    // LatLng takes latitude first, so the shop's latitude is passed before its
                    // longitude.
                    LatLng latLng = new LatLng(ConvertUtils.toDouble(shopList.get(0).getLatitude()), ConvertUtils.toDouble(shopList.get(0).getLongitude()));
                    latLons.add(latLng);
                }else{
                    LatLng curLatLng = new LatLng(ConvertUtils.toDouble(shopList.get(0).getLatitude()), ConvertUtils.toDouble(shopList.get(0).getLongitude()));
                    LatLng destinationLatLng = new LatLng(ConvertUtils.toDouble(shopList.get(1).getLatitude()), ConvertUtils.toDouble(shopList.get(1).getLongitude()));
                    latLons.add(curLatLng);
                    latLons.add(destinationLatLng);
                }
            }

            mapHelper.setLatLngBounds(latLons);
        }

        @Override
        protected void onInfoWindowClick(Marker marker) {
            // addMarkers uses the shop name as the marker title, so the clicked marker is matched
            // back to shops by comparing names, and each matching shop opens a store page.
            for (ShopLocationViewModel item : shopList) {
                if (TextUtils.equals(item.getShopName(), marker.getTitle())) {
                    //跳转商家页
                    StoreActivity.startStoreActivity(getActivity(), ConvertUtils.toInt(item.getId()), 0);
                }
            }
        }

        @Override
        protected View getInfoWindow(Marker marker) {
            // A new view is inflated for every info window and filled with the marker's title and
            // snippet, which addMarkers sets to the shop name and address.
            View view = getLayoutInflater().inflate(R.layout.map_dialog_layout, null);
            bindMarkerView(marker, view);
            return view;
        }
    };

    /**
     * Launch entry point. json must be a serialized MerchantListResult2, because onCreate reads
     * getMerchantList().getList() from it without null checks, so the first page shows without a
     * network request.
     */
    public static void startNearbyShopMapActivity(Activity activity, String json, String longitude, String latitude, String city) {
        Bundle bundle = new Bundle();
        bundle.putString("MAP_JSON", json);
        bundle.putString("MAP_LONGITUDE", longitude);
        bundle.putString("MAP_LATITUDE", latitude);
        bundle.putString("MAP_CITY", city);
        RedirectUtils.startActivity(activity, NearbyShopMapActivity.class, bundle);
    }

    private void bindMarkerView(Marker marker, View view) {
        TextView tv_shop = (TextView) view.findViewById(R.id.location_shop_tv);
        TextView tv_address = (TextView) view.findViewById(R.id.location_address_tv);
        tv_shop.setText(marker.getTitle());
        tv_address.setText(marker.getSnippet());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be assigned before anything else, because the listeners, callbacks and
        // adapter setup all go through it.
        binding = DataBindingUtil.setContentView(getActivity(), R.layout.activity_nearby_shop_map);

        MerchantListResult2 result = JsonUtils.parse(getStringBundle("MAP_JSON"), MerchantListResult2.class);
        for (ShopLocationViewModel merchantViewModel : result.getMerchantList().getList()) {
            merchantViewModel.setShowCity(result.isDefaulted());
            shopList.add(merchantViewModel);
        }
        binding.merchantNumTv.setText(result.getMessage());

        // 6 为列表项的数据绑定变量id
        adapter = new ShopMapListAdapter(getActivity(), shopList, R.layout.shop_map_item_layout, 6);
        binding.setAdapter(adapter);

        locationHelper.getLocation(this);
        LocationHelper.toDPoint(getActivity(), new LatLng(ConvertUtils.toDouble(latitude), ConvertUtils.toDouble(longitude)));
        // savedInstanceState goes to the map so it can restore its state; the lifecycle overrides
        // below forward pause, resume, save and destroy to the same mapHelper.
        mapHelper.initializeMap(binding.mapMv, savedInstanceState);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeWidth(2f);
        // Turns on the map's own-location layer for the current user.
        binding.mapMv.getMap().setMyLocationEnabled(true);
        // Markers are built from shopList as filled from the launch JSON just above, so this must
        // stay after that loop.
        addMarkers();
        // 注册监听
        initListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map is released after the activity's own onDestroy has run.
        mapHelper.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapHelper.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapHelper.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapHelper.onSaveInstanceState(outState);
    }


    /**
     * Adds one marker per shop, with the name as title, the address as snippet, the small logo
     * icon and the id converted to int. getInfoWindow and onInfoWindowClick rely on the title
     * being the shop name.
     */
    private void addMarkers() {
        for (ShopLocationViewModel item : shopList) {
            LatLng desLatLng = new LatLng(ConvertUtils.toDouble(item.getLatitude()), ConvertUtils.toDouble(item.getLongitude()));
            MarkerInfo mark = new MarkerInfo(
                    item.getShopName(), item.getShopAddress(), desLatLng,
                    R.mipmap.logo_map_small, ConvertUtils.toInt(item.getId()));
            mapHelper.addMarker(mark);
        }
    }
}
