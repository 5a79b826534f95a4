/*
 * Shows the user's coupons as a pull-to-refresh, paged list. onCreateView inflates the
 * data-binding layout, wraps the giftCertificates list in an adapter and binds the ButterKnife
 * fields. onViewCreated then registers the refresh and load-more handlers and starts a refresh.
 * Each handler sends a request with page size 10 through requestCallback. Results arrive in
 * onGiftCertificatesLoaded, which edits the shared list and notifies the adapter, and
 * onRequestCompleted switches between the list and the empty text. The adapter and binding exist
 * before any response arrives, because the first request is only started from onViewCreated.
 */
package com.pelvivel.mibao.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.basicfun.BaseFragment;
import com.cloud.basicfun.enums.ListStateEnum;
import com.cloud.core.ObjectJudge;
import com.cloud.resources.refresh.OnXListViewListener;
import com.cloud.resources.refresh.XRefreshListView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.GiftCertificatesListAdapter;
import com.pelvivel.mibao.api.AccountRepository;
import com.pelvivel.mibao.beans.GiftCertificateList;
import com.pelvivel.mibao.databinding.GiftCertificatesContentViewBinding;
import com.pelvivel.mibao.viewModels.CouponItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户中心 - 我的优惠券。
 */
public class MineGiftCertificatesListFragment extends BaseFragment {
    /**
     * Filled by ButterKnife.bind in onCreateView. The code below uses emptyTv through its field
     * but reaches the list through binding instead.
     */
    @BindView(R.id.gift_certificates_list_srlv) XRefreshListView giftCertificatesListSrlv;
    @BindView(R.id.empty_tv) TextView emptyTv;

    /**
     * Shared by the adapter and the callback, and changed in place rather than replaced, so the
     * adapter always sees the current contents.
     */
    private List<CouponItemModel> giftCertificates = new ArrayList<>();
    private GiftCertificatesContentViewBinding binding = null;
    private GiftCertificatesListAdapter adapter = null;

    /**
     * The same object sends the requests and receives their results. The caller string passed with
     * a request comes back here to tell a refresh from a load-more.
     */
    private AccountRepository requestCallback = new AccountRepository() {
        @Override
        protected void onGiftCertificatesLoaded(GiftCertificateList response, String caller) {
            // A refresh passes ListStateEnum.Refresh's value and replaces the list, while
            // load-more passes an empty string and appends. For example, with 10 items shown, a
            // refresh returning 4 leaves 4, and a load-more returning 4 leaves 14.
            if (TextUtils.equals(caller, ListStateEnum.Refresh.getValue())) {
                giftCertificates.clear();
            }
            // When data is absent, nothing is added, but the adapter is still notified and
            // checkViewLoadStatus still receives null.
            if (response.getData() != null) giftCertificates.addAll(response.getData().getList());
            adapter.notifyDataSetChanged();
            binding.giftCertificatesListSrlv.checkViewLoadStatus(response.getData());
        }

        @Override
        protected void onRequestCompleted() {
            binding.giftCertificatesListSrlv.initRL();
            // Runs after each request. An empty list hides the list view and shows empty_tv, whose
            // click starts a new refresh.
            if (ObjectJudge.isNullOrEmpty(giftCertificates)) {
                emptyTv.setVisibility(View.VISIBLE);
                binding.giftCertificatesListSrlv.setVisibility(View.GONE);
            } else {
                emptyTv.setVisibility(View.GONE);
                binding.giftCertificatesListSrlv.setVisibility(View.VISIBLE);
            }
        }
    };

    /** The body {@link MineGiftCertificatesListFragmentViewFactory} runs for the analytics aspect: the same view as onCreateView. */
    static View createContentView(MineGiftCertificatesListFragment fragment, LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, org.aspectj.lang.JoinPoint joinPoint) {
        return fragment.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.gift_certificates_content_view, container, false);

        // 6 is the data-binding variable id of the list item
        adapter = new GiftCertificatesListAdapter(getActivity(), giftCertificates,
                R.layout.gift_certificates_list_item_view, 6);
        binding.setAdapter(adapter);
        ButterKnife.bind(this, binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initListView();
    }

    private void initListView() {
        binding.giftCertificatesListSrlv.setXListViewListener(new OnXListViewListener() {
            @Override
            public void onRefresh() {
                // STATUS is read from the fragment's arguments on every request, not cached, and
                // is passed along to select which coupons to fetch.
                String status = getStringBundle("STATUS");
                getCurrPageIndex();
                requestCallback.requestMineGiftCertificates(getActivity(), status, currPageIndex, 10, ListStateEnum.Refresh.getValue());
            }

            @Override
            public void onLoadMore() {
                String status = getStringBundle("STATUS");
                // The page index is advanced before the request, so successive load-more calls ask
                // for consecutive pages after the current one.
                currPageIndex += 1;
                requestCallback.requestMineGiftCertificates(getActivity(), status, currPageIndex, 10, "");
            }
        });

        // Both gestures are enabled after the listener is set, so its onRefresh is in place when
        // refresh() below starts the first load.
        binding.giftCertificatesListSrlv.setPullRefreshEnable(true);
        binding.giftCertificatesListSrlv.setPullLoadEnable(true);
        binding.giftCertificatesListSrlv.refresh();
    }

    public static MineGiftCertificatesListFragment newInstance() {
        // Hands a fresh instance to BaseFragment.newInstance. This method puts no STATUS value
        // into it.
        return BaseFragment.newInstance(new MineGiftCertificatesListFragment());
    }

    /**
     * Tapping the empty text retries through the same refresh path, which clears the list before
     * new results are added.
     */
    @OnClick(R.id.empty_tv)
    public void onEmptyClick(View view) {
        binding.giftCertificatesListSrlv.refresh();
    }
}
