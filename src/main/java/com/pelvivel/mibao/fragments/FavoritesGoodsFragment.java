/*
 * Lists the user's favorite goods with pull-to-refresh and paged loading, and lets the user remove
 * a favorite after a yes/no dialog. onViewCreated wires the list listener and starts the first
 * load. Refresh requests send the Refresh state so their reply replaces goodsList, while load-more
 * replies append to it. The adapter calls delGoods to start a removal, and the item at its data
 * position is deleted from goodsList once the cancel reply arrives. Each request ends by resetting
 * the list control and closing the loading dialog.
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
import com.cloud.resources.dialog.BaseMessageBox;
import com.cloud.resources.dialog.LoadingDialog;
import com.cloud.resources.enums.MsgBoxClickButtonEnum;
import com.cloud.resources.refresh.OnXListViewListener;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.FavoritesGoodsAdapter;
import com.pelvivel.mibao.beans.FavoriteGoodsListBean;
import com.pelvivel.mibao.databinding.FavoritesGoodsContentViewBinding;
import com.pelvivel.mibao.api.AccountRepository;
import com.pelvivel.mibao.viewModels.GoodsItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏 -> 商品
 */
public class FavoritesGoodsFragment extends BaseFragment {

    public static FavoritesGoodsFragment newInstance() {
        FavoritesGoodsFragment fragment = new FavoritesGoodsFragment();
        return newInstance(fragment);
    }

    /** The body {@link FavoritesGoodsViewCreator} runs for the analytics aspect: the same view as onCreateView. */
    static View inflateContentView(FavoritesGoodsFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
            org.aspectj.lang.JoinPoint joinPoint) {
        return fragment.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding, adapter and list must exist before onViewCreated, because setupList and the
        // reply callbacks use them.
        binding = DataBindingUtil.inflate(inflater, R.layout.favorites_goods_content_view, container, false);
        // 6: data binding variable id of the item model
        adapter = new FavoritesGoodsAdapter(this, goodsList, R.layout.favorites_goods_item_view, 6);
        binding.setAdapter(adapter);
        ButterKnife.bind(this, binding.getRoot());
        return binding.getRoot();
    }

    /**
     * The adapter is given this list, and each change to it is followed by notifyDataSetChanged.
     */
    private List<GoodsItemModel> goodsList = new ArrayList<>();
    private FavoritesGoodsContentViewBinding binding = null;
    private FavoritesGoodsAdapter adapter = null;
    private LoadingDialog loadingDialog = new LoadingDialog();

    private AccountRepository goodsRequester = new AccountRepository() {
        @Override
        protected void onFavoriteGoodsLoaded(FavoriteGoodsListBean response, String listState) {
            // Only a reply to a refresh request clears the list; a load-more reply, sent with an
            // empty state, appends.
            if (TextUtils.equals(listState, ListStateEnum.Refresh.getValue())) {
                goodsList.clear();
            }

            List<GoodsItemModel> items = response.getData();
            // Items are added as returned, so an item sent on two pages appears twice.
            goodsList.addAll(items);

            adapter.notifyDataSetChanged();
            // The empty view shows whenever the list is empty after the update, for example when a
            // refresh returns no items.
            if (goodsList.isEmpty()) {
                binding.listEmpty.setVisibility(View.VISIBLE);
            } else {
                binding.listEmpty.setVisibility(View.GONE);
            }

            binding.goodsListSrlv.checkViewLoadStatus(response);
        }

        @Override
        protected void onGoodsCollectCancelled(BaseBean response, int index) {
            // index is the data position sent with the cancel request; it must still fall inside
            // goodsList, or remove throws.
            goodsList.remove(index);
            adapter.notifyDataSetChanged();

            // The empty view is only shown here, because the list held the removed item and so the
            // empty view was already hidden.
            if (goodsList.isEmpty()) {
                binding.listEmpty.setVisibility(View.VISIBLE);
            }

            binding.goodsListSrlv.checkViewLoadStatus(response);
        }

        @Override
        protected void onRequestCompleted() {
            // List loads and removals share this handler, so dismiss also runs after loads that
            // never showed the dialog.
            binding.goodsListSrlv.initRL();
            loadingDialog.dismiss();
        }
    };

    private BaseMessageBox deleteConfirmBox = new BaseMessageBox() {
        @Override
        public boolean onItemClickListener(View view, MsgBoxClickButtonEnum buttonEnum, String tag, Object extendData) {
            try {
                // The tag set by delGoods routes the click; other tags and the No button do
                // nothing here.
                if (TextUtils.equals(tag, "del_goods")) {
                    if (buttonEnum == MsgBoxClickButtonEnum.Yes) {
                        // extendData is the item passed to setTarget in delGoods, so the cast
                        // holds for this tag.
                        GoodsItemModel item = (GoodsItemModel) extendData;

                        //执行删除商品收藏
                        loadingDialog.showDialog(getActivity(), R.string.processing_just, null);
                        // The list is not changed yet; onGoodsCollectCancelled removes the item at
                        // the position sent here.
                        goodsRequester.cancelGoodsCollects(getContext(), item.getId(), item.getDataPosition());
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

    public void delGoods(GoodsItemModel item) {
        deleteConfirmBox.setContent("是否删除该商品?");
        // The tag and item set here come back to onItemClickListener when a button is pressed.
        deleteConfirmBox.setTarget("del_goods", item);
        deleteConfirmBox.show(getActivity(), DialogButtonsEnum.YesNo);
    }

    private void setupList() {
        binding.goodsListSrlv.setXListViewListener(new OnXListViewListener() {
            @Override
            public void onRefresh() {
                // The refresh request sends currPageIndex as it stands after getCurrPageIndex,
                // with the Refresh state.
                getCurrPageIndex();
                goodsRequester.requestFavoritesGoodsList(getActivity(), currPageIndex, ListStateEnum.Refresh.getValue());
            }

            @Override
            public void onLoadMore() {
                // Load-more advances the page first, for example from 2 to 3, then asks for that
                // page with an empty state so the reply appends.
                currPageIndex++;
                goodsRequester.requestFavoritesGoodsList(getActivity(), currPageIndex, "");
            }
        });

        binding.goodsListSrlv.setPullRefreshEnable(true);
        binding.goodsListSrlv.setPullLoadEnable(true);

        // The first load starts here, right after the listener is set.
        binding.goodsListSrlv.refresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //加载商品收藏列表
        setupList();
    }
}
