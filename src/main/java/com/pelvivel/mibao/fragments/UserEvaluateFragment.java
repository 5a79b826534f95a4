/*
 * Shows a paged list of comments for one goods item, with an empty-state panel when a refresh
 * returns nothing. The view is built in createView, which onCreateView reaches through
 * UserEvaluateViewCreator and the FragmentAspectj advice. onViewCreated then calls loadData, which
 * wires the list's refresh and load-more callbacks to commentRequester. Replies arrive in
 * onDataReceived and fill evaluateList, the list the adapter displays. An EventBus event can swap
 * goodsId and reload the list.
 */
package com.pelvivel.mibao.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cloud.basicfun.BaseFragment;
import com.cloud.basicfun.beans.FlagEvent;
import com.cloud.basicfun.enums.ListStateEnum;
import com.cloud.resources.dialog.LoadingDialog;
import com.cloud.resources.refresh.OnXListViewListener;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.UserEvaluateListAdapter;
import com.pelvivel.mibao.api.GoodsApi;
import com.pelvivel.mibao.beans.EvaluateListResponse;
import com.pelvivel.mibao.databinding.UserEvaluateLayoutBinding;
import com.pelvivel.mibao.viewModels.CommentItemModel;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserEvaluateFragment extends BaseFragment {

    /**
     * The static initializer sets this once at class load, before any onCreateView can read it.
     */
    private static JoinPoint.StaticPart onCreateViewStaticPart = null;
    /**
     * binding and adapter stay null until createView runs, so no reply or event may be handled
     * before that.
     */
    private UserEvaluateLayoutBinding binding;
    /**
     * The adapter displays this same list; refresh replies clear it first, and every non-empty
     * reply appends to it.
     */
    private List<CommentItemModel> evaluateList = new ArrayList<>();
    /**
     * Read from the arguments in loadData and replaced by onEvent; each request sends its current
     * value.
     */
    private int goodsId;
    private LoadingDialog loadingDialog = new LoadingDialog();
    private UserEvaluateListAdapter adapter = null;

    private GoodsApi commentRequester = new GoodsApi(){

        @Override
        protected void onDataReceived(EvaluateListResponse data, String key) {
            // A reply with no data, or whose code equals "401", leaves the screen unchanged.
            if(data.getData()!=null && !TextUtils.equals(data.getData().getCode(), "401")){
                if(data.getData().getList()!=null && data.getData().getList().size()>0){
                    binding.evaluateEmptyLl.setVisibility(View.GONE);
                    binding.userEvaluateXlv.setVisibility(View.VISIBLE);
                    // Only a refresh-keyed reply clears the list first. Load-more replies carry an
                    // empty key and append, so two pages of 10 items give 20 rows.
                    if(TextUtils.equals(ListStateEnum.Refresh.getValue(), key)){
                        evaluateList.clear();
                    }
                    evaluateList.addAll(data.getData().getList());
                    adapter.notifyDataSetChanged();
                    binding.userEvaluateXlv.checkViewLoadStatus(data.getData());
                }else if(evaluateList.isEmpty() || TextUtils.equals(ListStateEnum.Refresh.getValue(), key)){
                    binding.evaluateEmptyLl.setVisibility(View.VISIBLE);
                    binding.userEvaluateXlv.setVisibility(View.GONE);
                }
            }
        }

        @Override
        protected void onRequestCompleted() {
            // Closes the dialog that loadData opened, then calls initRL on the list.
            loadingDialog.dismiss();
            binding.userEvaluateXlv.initRL();
        }
    };

    static {
        // Running this at class load makes the static part ready before the first onCreateView.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("UserEvaluateFragment.java", UserEvaluateFragment.class);
        // Describes the signature of onCreateView for the JoinPoint that onCreateView builds.
        onCreateViewStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "com.pelvivel.mibao.fragments.UserEvaluateFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 51);
    }

    @Override
    public View getScrollableView() {
        // Returns the inner ListView rather than the list wrapper that holds it.
        return binding.userEvaluateXlv.getListView();
    }

    // View creation is routed through the analytics aspect, which calls createView
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(onCreateViewStaticPart, this, this, new Object[]{inflater, container, savedInstanceState});
        FragmentAspectj aspectj = FragmentAspectj.aspectOf();
        // This order must match the casts in UserEvaluateViewCreator.run: fragment, inflater,
        // container, bundle, join point.
        Object[] closureState = {this, inflater, container, savedInstanceState, joinPoint};
        return (View) aspectj.fragmentOnCreateViewMethod(new UserEvaluateViewCreator(closureState).linkClosureAndJoinPoint(69648));
    }

    static final View createView(UserEvaluateFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
            JoinPoint joinPoint) {
        // attachToRoot is false; the returned root becomes the result of onCreateView through the
        // closure.
        fragment.binding = DataBindingUtil.inflate(inflater, R.layout.user_evaluate_layout, container, false);
        fragment.adapter = new UserEvaluateListAdapter(fragment.getActivity(), fragment.evaluateList, R.layout.user_evaluate_item_layout, 6);
        // Each createView registers once here and onDestroyView unregisters, so the two calls must
        // stay paired.
        EventBus.getDefault().register(fragment);
        fragment.binding.setAdapter(fragment.adapter);
        return fragment.binding.getRoot();
    }

    private void loadData(){
        goodsId = getIntBundle("GOODS_ID");
        loadingDialog.showDialog(getActivity(), "加载中。。。", null);
        binding.userEvaluateXlv.setXListViewListener(new OnXListViewListener() {
            @Override
            public void onRefresh() {
                // Takes the page index from getCurrPageIndex and tags the request with the Refresh
                // key, so the reply replaces the list.
                getCurrPageIndex();
                commentRequester.requestGoodsCommentList(getActivity(), goodsId, currPageIndex, ListStateEnum.Refresh.getValue());
            }

            @Override
            public void onLoadMore() {
                // Advances the page before the request is sent; the empty key makes the reply
                // append.
                currPageIndex++;
                commentRequester.requestGoodsCommentList(getActivity(), goodsId, currPageIndex, "");
            }
        });
        // Pull-to-refresh is off. The refresh() call below starts the first load, and onEvent
        // calls it again to reload.
        binding.userEvaluateXlv.setPullRefreshEnable(false);
        binding.userEvaluateXlv.setPullLoadEnable(true);
        binding.userEvaluateXlv.refresh();
    }


    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlagEvent<Integer> event){
        // Events with any other key are ignored. A match switches to the goods id carried in the
        // event and reloads the list through refresh.
        if(TextUtils.equals(event.getKey(), "80bb255680a340209e13c8ddc33d103d")){
            goodsId = event.getData();
            binding.userEvaluateXlv.refresh();
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Loading starts only after createView has produced the binding that loadData uses.
        loadData();
    }
}
