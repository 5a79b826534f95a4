/*
 * Loads the product categories for the tag type in the "TAG_TYPE" argument and shows them in a
 * vertical RecyclerView. onViewCreated registers with EventBus, sets up the RecyclerView and the
 * adapter over the shared productList, and issues the first request. A FlagEvent with the matching
 * key and this fragment's exact "POSITION" reloads the list. handleProductList replaces the list
 * contents only when the response is non-empty, and onRequestCompleted posts a fixed string to
 * EventBus after each request. The same RecyclerView is also bound through ButterKnife and exposed
 * via getScrollableView.
 */
package com.pelvivel.mibao.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloud.basicfun.BaseFragment;
import com.cloud.basicfun.beans.FlagEvent;
import com.cloud.basicfun.enums.ListStateEnum;
import com.cloud.core.ObjectJudge;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.ProductShowAdapter;
import com.pelvivel.mibao.api.HomeRequester;
import com.pelvivel.mibao.beans.CategoryListResponse;
import com.pelvivel.mibao.beans.GoodsCategory;
import com.pelvivel.mibao.databinding.FragmentProductShowBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description：推荐产品加载界面
 */

public class ProductShowFragment extends BaseFragment {

    private FragmentProductShowBinding binding;
    private ProductShowAdapter adapter;

    private List<GoodsCategory> productList = new ArrayList<>();

    /**
     * Filled by ProductShowFragment_ViewBinding when ButterKnife.bind runs in onCreateView; it is
     * null before then.
     */
    @BindView(R.id.product_show_rv)
    RecyclerView productShowRv;

    @Override
    public View getScrollableView() {
        return productShowRv;
    }

    public static ProductShowFragment newInstance() {
        ProductShowFragment fragment = new ProductShowFragment();
        return newInstance(fragment);
    }

    /** The body {@link ProductShowFragmentViewFactory} runs for the analytics aspect: the same view as onCreateView. */
    static View inflateView(ProductShowFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
            org.aspectj.lang.JoinPoint joinPoint) {
        return fragment.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_show, container, false);
        // Binding right after inflation makes productShowRv available to getScrollableView as soon
        // as the view exists.
        ButterKnife.bind(this, binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshRecommendList(FlagEvent event) {
        if (TextUtils.equals(event.getKey(), "f95334951dab47a08aead4a338cde033")) {
            int currentPosition = getIntBundle("POSITION");
            // Unlike the order list, no position acts as a wildcard here; only an exact match
            // reloads.
            if (event.getDataPosition() == currentPosition) {
                loadProducts();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        initRecyclerView();
        initData();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.productShowRv.setLayoutManager(layoutManager);
        binding.productShowRv.setHasFixedSize(true);
        adapter = new ProductShowAdapter(getActivity(), productList);
        binding.setAdapter(adapter);
        // The first load is issued after the adapter is created, because handleProductList calls
        // adapter.notifyDataSetChanged.
        loadProducts();
    }

    private void initData() {


    }

    private void loadProducts() {
        // The Refresh state is always passed, so every load fully replaces the list rather than
        // appending a page.
        productRequest.requestProductList(getActivity(), ListStateEnum.Refresh.getValue(),
                getIntBundle("TAG_TYPE"), "", "",
                false, "4");
    }

    /**
     * 最新产品列表加载监听
     */
    private HomeRequester productRequest = new HomeRequester() {
        @Override
        protected void handleProductList(CategoryListResponse response, String requestState) {
            List<GoodsCategory> displayList = new ArrayList<>();
            displayList = response.getData();
            // A null or empty response keeps the previous products: a reload that returns nothing
            // leaves the old rows on screen.
            if (!ObjectJudge.isNullOrEmpty(displayList)) {
                productList.clear();
                productList.addAll(displayList);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        protected void onRequestCompleted() {
            //加载完成后发送通知
            EventBus.getDefault().post("b07f8a93bc9849febf082e52f727e5ce");
        }
    };
}
