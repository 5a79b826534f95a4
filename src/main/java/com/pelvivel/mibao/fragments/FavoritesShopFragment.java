/*
 * Lists the user's favorite shops with pull-to-refresh and paged loading, and lets the user remove
 * a favorite after a yes/no dialog. onViewCreated wires the list listener and starts the first
 * load. Refresh replies replace shopList and load-more replies append to it. A removal runs
 * through a separate requester, and on success the whole list is refreshed instead of one row
 * being removed. Both requesters end by resetting the list control and closing the loading dialog.
 */
package com.pelvivel.mibao.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.cloud.basicfun.BaseFragment;
import com.cloud.basicfun.enums.ListStateEnum;
import com.cloud.core.beans.BaseBean;
import com.cloud.core.enums.DialogButtonsEnum;
import com.cloud.core.logger.Logger;
import com.cloud.core.okrx.OnSuccessfulListener;
import com.cloud.core.utils.ConvertUtils;
import com.cloud.resources.dialog.BaseMessageBox;
import com.cloud.resources.dialog.LoadingDialog;
import com.cloud.resources.enums.MsgBoxClickButtonEnum;
import com.cloud.resources.refresh.OnXListViewListener;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.FavoritesShopAdapter;
import com.pelvivel.mibao.beans.ListResult;
import com.pelvivel.mibao.databinding.FavoritesShopContentViewBinding;
import com.pelvivel.mibao.api.AccountRepository;
import com.pelvivel.mibao.api.MibaoApi;
import com.pelvivel.mibao.viewModels.ShopViewModel2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 我的收藏 -> 店铺
 */
public class FavoritesShopFragment extends BaseFragment {

    public static FavoritesShopFragment newInstance() {
        FavoritesShopFragment fragment = new FavoritesShopFragment();
        return newInstance(fragment);
    }

    /** The body {@link FavoritesShopViewCreator} runs for the analytics aspect: the same view as onCreateView. */
    static View inflateContentView(FavoritesShopFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
            org.aspectj.lang.JoinPoint joinPoint) {
        return fragment.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding, adapter and list must exist before onViewCreated, because setupList and the
        // reply callbacks use them.
        binding = DataBindingUtil.inflate(inflater, R.layout.favorites_shop_content_view, container, false);
        // 6: data binding variable id of the item model
        adapter = new FavoritesShopAdapter(this, shopList, R.layout.favorites_shop_item_view, 6);
        binding.setAdapter(adapter);
        ButterKnife.bind(this, binding.getRoot());
        return binding.getRoot();
    }

    /**
     * The adapter is given this list, and each change to it is followed by notifyDataSetChanged.
     */
    private List<ShopViewModel2> shopList = new ArrayList<>();
    private FavoritesShopContentViewBinding binding = null;
    private FavoritesShopAdapter adapter = null;
    private LoadingDialog loadingDialog = new LoadingDialog();

    private AccountRepository shopRequester = new AccountRepository() {
        @Override
        protected void onFavoriteShopsLoaded(ListResult response, String listState) {
            // Only a reply to a refresh request clears the list; a load-more reply, sent with an
            // empty state, appends.
            if (TextUtils.equals(listState, ListStateEnum.Refresh.getValue())) {
                shopList.clear();
            }

            // The reply data is added through a raw Collection, so its elements are not checked as
            // ShopViewModel2 at this point.
            shopList.addAll((Collection) response.getData());

            adapter.notifyDataSetChanged();
            // The empty view shows whenever the list is empty after the update, for example when a
            // refresh returns no items.
            if (shopList.isEmpty()) {
                binding.listEmpty.setVisibility(View.VISIBLE);
            } else {
                binding.listEmpty.setVisibility(View.GONE);
            }

            binding.shopListSrlv.checkViewLoadStatus(response);
        }

        @Override
        protected void onRequestCompleted() {
            // List loads share this handler, so dismiss also runs after loads that never showed
            // the dialog.
            binding.shopListSrlv.initRL();
            loadingDialog.dismiss();
        }
    };

    /**
     * Used only for removals; its completion handling matches shopRequester, so the dialog closes
     * and the list control resets.
     */
    private MibaoApi merchantCollectRequester = new MibaoApi() {
        @Override
        protected void onRequestCompleted() {
            binding.shopListSrlv.initRL();
            loadingDialog.dismiss();
        }
    };

    private BaseMessageBox deleteConfirmBox = new BaseMessageBox() {
        @Override
        public boolean onItemClickListener(View view, MsgBoxClickButtonEnum buttonEnum, String tag, Object extendData) {
            try {
                // The tag set by delShops routes the click; other tags and the No button do
                // nothing here.
                if (TextUtils.equals(tag, "del_shop")) {
                    if (buttonEnum == MsgBoxClickButtonEnum.Yes) {
                        // extendData is the item passed to setTarget in delShops, so the cast
                        // holds for this tag.
                        ShopViewModel2 item = (ShopViewModel2) extendData;

                        //执行删除店铺收藏
                        loadingDialog.showDialog(getActivity(), R.string.processing_just, null);
                        // The shop id is converted to int for the request. On success the whole
                        // list is refreshed, so the list and its positions come again from the
                        // server.
                        merchantCollectRequester.requestUnMerchantCollects(getContext(), ConvertUtils.toInt(item.getId()), item.getDataPosition(), new OnSuccessfulListener<BaseBean>() {
                            @Override
                            public void onSuccessful(BaseBean baseBean, String key, Object extendData) {
                                binding.shopListSrlv.refresh();
                            }
                        });
                    }
                }
            } catch (Exception ex) {
                // Failures such as a bad cast are logged, and the click is still reported as
                // handled.
                Logger.L.error(ex);
            }

            return true;
        }
    };

    public void delShops(ShopViewModel2 item) {
        deleteConfirmBox.setContent("是否删除该店铺?");
        // The tag and item set here come back to onItemClickListener when a button is pressed.
        deleteConfirmBox.setTarget("del_shop", item);
        deleteConfirmBox.show(getActivity(), DialogButtonsEnum.YesNo);
    }

    private void setupList() {
        binding.shopListSrlv.setXListViewListener(new OnXListViewListener() {
            @Override
            public void onRefresh() {
                // The refresh request sends currPageIndex as it stands after getCurrPageIndex,
                // with the Refresh state.
                getCurrPageIndex();
                shopRequester.requestFavoritesShopList(getActivity(), currPageIndex, ListStateEnum.Refresh.getValue());
            }

            @Override
            public void onLoadMore() {
                // Load-more advances the page first, for example from 2 to 3, then asks for that
                // page with an empty state so the reply appends.
                currPageIndex++;
                shopRequester.requestFavoritesShopList(getActivity(), currPageIndex, "");
            }
        });

        binding.shopListSrlv.setPullRefreshEnable(true);
        binding.shopListSrlv.setPullLoadEnable(true);

        // The first load starts here, right after the listener is set; a successful removal also
        // calls this refresh.
        binding.shopListSrlv.refresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //加载店铺收藏列表
        setupList();
    }
}
