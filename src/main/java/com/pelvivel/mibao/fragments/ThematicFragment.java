/*
 * Shows a paged list of thematic items and opens the tapped item's detail as HTML in a web view.
 * setupViews wires taps and scroll paging, then requests the first page with the Refresh type.
 * thematicRequest's onThematicList replaces or extends dataList, notifies the adapter and
 * recomputes hasMore from the response's page info; loadNextPage asks for the next page when the
 * list nears its end. A FlagEvent with the matching key and this fragment's position requests a
 * new Refresh. EventBus registration spans onViewCreated to onDestroyView, and the category sent
 * with each list request comes from the "ThematicFragment.1" bundle entry.
 */
package com.pelvivel.mibao.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloud.basicfun.BaseFragment;
import com.cloud.basicfun.beans.FlagEvent;
import com.cloud.basicfun.enums.ListStateEnum;
import com.cloud.core.ObjectJudge;
import com.cloud.core.beans.BaseBean;
import com.cloud.core.logger.Logger;
import com.cloud.core.okrx.OnSuccessfulListener;
import com.cloud.core.utils.ConvertUtils;
import com.cloud.core.widgets.SildingLoadFinishView;
import com.cloud.resources.dialog.LoadingDialog;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.DiscoverThematicListAdapter;
import com.pelvivel.mibao.api.DiscoverApi;
import com.pelvivel.mibao.beans.DiscoverDetailBean;
import com.pelvivel.mibao.beans.ItemListResult;
import com.pelvivel.mibao.databinding.DiscoverThematicViewBinding;
import com.pelvivel.mibao.ui.H5WebViewActivity;
import com.pelvivel.mibao.viewModels.ThematicItemModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThematicFragment extends BaseFragment {

    @BindView(R.id.thematic_list_lv)
    ListView thematicListlv;
    @BindView(R.id.thematic_slfv)
    SildingLoadFinishView thematicSlfv;
    /**
     * Shared with the adapter, which is built with this same list, so every change must be
     * followed by notifyDataSetChanged; taps index into it by position.
     */
    private List<ThematicItemModel> dataList = new ArrayList<>();
    private DiscoverThematicViewBinding binding = null;
    private DiscoverThematicListAdapter adapter = null;
    /**
     * Starts true so the first scroll near the end can load a page before any page info has
     * arrived.
     */
    private boolean hasMore = true;
    private LoadingDialog loadingDialog = new LoadingDialog();
    /**
     * Opens the detail only when both the response and its nested data are non-null; the page path
     * is "article/" plus the id, for example "article/42".
     */
    private OnSuccessfulListener<DiscoverDetailBean> detailCallback =
            new OnSuccessfulListener<DiscoverDetailBean>() {
                @Override
                public void onSuccessful(DiscoverDetailBean data, String originalCode, Object extra) {
                    if (data != null) {
                        DiscoverDetailBean detail = data.getData();
                        if (detail != null) {
                            H5WebViewActivity.startActivityForHtml(
                                    getActivity(),
                                    H5WebViewActivity.class,
                                    detail.getContent(),
                                    getStringBundle("ThematicFragment.2"),
                                    ObjectJudge.isTrue(detail.getIsHideShare()),
                                    "article/" + detail.getId(),
                                    ObjectJudge.isTrue(detail.getIsLevelReturn()));
                        }
                    }
                }
            };
    private DiscoverApi thematicRequest =
            new DiscoverApi() {
                @Override
                protected void onThematicList(
                        ItemListResult listResult, String type) {
                    if (listResult != null) {
                        try {
                            ItemListResult data = listResult.getData();
                            if (data != null) {
                                // Only a Refresh result replaces the list. Any other type appends.
                                if (TextUtils.equals(type, ListStateEnum.Refresh.getValue())) {
                                    dataList.clear();
                                }
                                // A null item list throws here; the catch below logs it, and the
                                // adapter is not notified and hasMore is not updated.
                                dataList.addAll(data.getList());
                                adapter.notifyDataSetChanged();
                                // hasMore is recomputed from this response's page info on every
                                // result, Refresh or LoadMore.
                                checkViewLoadStatus(data);
                            }
                        } catch (Exception ex) {
                            Logger.L.error(ex);
                        }
                    }
                }

                @Override
                protected void onRequestCompleted() {
                    // Runs after list and detail requests alike; dismissing is harmless when
                    // scroll paging showed no dialog.
                    loadingDialog.dismiss();
                    // notify subscribers that loading has finished
                    EventBus.getDefault()
                            .post("80a5faf899954fd6b6aa9e5452cabe97");
                }
            };

    public ThematicFragment() {

    }

    public static ThematicFragment newInstance() {
        return newInstance(new ThematicFragment());
    }

    /**
     * Checks run in order, and the first match decides. For example, pageNum 3 with pages 3 and
     * lastPage 3 is not past pages but equals lastPage, so hasMore becomes false; pageNum 2 with
     * the same totals and isLastPage false leaves hasMore true. A null bean also stops paging.
     */
    public void checkViewLoadStatus(BaseBean baseBean) {
        if (baseBean == null) {
            hasMore = false;
        } else {
            if (baseBean.isLastPage() && !baseBean.isHasNextPage()) {
                hasMore = false;
            } else if (baseBean.getPageNum() > baseBean.getPages()) {
                hasMore = false;
            } else if (baseBean.getPageNum() == baseBean.getLastPage()) {
                hasMore = false;
            } else {
                hasMore = true;
            }
        }
    }

    @Override
    public View getScrollableView() {
        // The list is handed to the base class as the view that scrolls.
        return thematicListlv;
    }

    /** The body {@link ThematicViewCreator} runs for the analytics aspect: the same view as onCreateView. */
    static View createView(ThematicFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
            org.aspectj.lang.JoinPoint joinPoint) {
        return fragment.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated through data binding, with attachToRoot false so the fragment manager attaches
        // the root.
        binding =
                DataBindingUtil.inflate(inflater, R.layout.discover_thematic_view, container, false);
        // The 6 is passed to the adapter unchanged; the adapter receives dataList itself, so later
        // edits to dataList show after a notify.
        adapter =
                new DiscoverThematicListAdapter(
                        getActivity(), dataList, R.layout.discover_thematic_item_view, 6);
        binding.setAdapter(adapter);
        // Butter Knife binds against the same root the data binding inflated, so thematicListlv is
        // the list that has the adapter.
        ButterKnife.bind(this, binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the register in onViewCreated, so each view lifetime has
        // exactly one registration.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //接收更新推荐信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshRecommendList(FlagEvent data) {
        // Both the key and the event's position must match, so only the fragment whose "POSITION"
        // argument equals the event's position reloads.
        if (TextUtils.equals(data.getKey(), "400f8271a10b49bf951e01574efd1ff5")) {
            int position = getIntBundle("POSITION");
            if (data.getDataPosition() == position) {
                getCurrPageIndex();
                // Refresh makes the result replace dataList instead of appending to it.
                thematicRequest.findType(
                        getActivity(),
                        getStringBundle("ThematicFragment.1"),
                        currPageIndex,
                        ListStateEnum.Refresh.getValue());
            }
        }
    }

    private void loadNextPage() {
        if (hasMore) {
            // The index is raised before the request, so the request asks for the page after the
            // last one requested.
            currPageIndex++;
            thematicRequest.findType(
                    getActivity(),
                    getStringBundle("ThematicFragment.1"),
                    currPageIndex,
                    ListStateEnum.LoadMore.getValue());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Runs after registration, and after onCreateView has bound thematicListlv, which
        // setupViews uses at once.
        setupViews();
    }

    private void setupViews() {
        thematicListlv.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        loadingDialog.showDialog(getContext(), R.string.processing_just, null);
                        // The position indexes dataList directly, and the item's id is converted
                        // to an int for the detail request.
                        ThematicItemModel item = dataList.get(position);
                        thematicRequest.requestDiscoverDetail(
                                getContext(), ConvertUtils.toInt(item.getId()), detailCallback);
                    }
                });
        thematicListlv.setOnScrollListener(
                new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                    }

                    //判断是否滚到底部如果滚到底部则自动加载下一页的数据
                    @Override
                    public void onScroll(
                            AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        // An empty list is skipped, so nothing is paged before the first Refresh
                        // result arrives.
                        if (totalItemCount > 0) {
                            // For example, with 20 items and the last visible position at 18, 18
                            // >= 18 triggers loadNextPage.
                            if (thematicListlv.getLastVisiblePosition() >= totalItemCount - 2) {
                                loadNextPage();
                            }
                        }
                    }
                });
        // The first page is requested with the Refresh type, so it replaces whatever dataList
        // holds.
        super.getCurrPageIndex();
        thematicRequest.findType(
                getActivity(),
                getStringBundle("ThematicFragment.1"),
                currPageIndex,
                ListStateEnum.Refresh.getValue());
    }
}
