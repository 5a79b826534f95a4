/*
 * Shows one tab of the user's comment list: position 0 requests type NOT_COMMENT and any other
 * position requests HAVE_COMMENT. onViewCreated connects the pull-to-refresh list to
 * commentListRequester. Its handleMyCommentList callback fills the shared comments list that the
 * adapter draws, and its onRequestCompleted switches between the list and the empty view. A
 * matching string posted on EventBus refreshes the list on the main thread. The EventBus
 * registration made in onViewCreated is removed in onDestroyView.
 */
package com.pelvivel.mibao.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cloud.basicfun.BaseFragment;
import com.cloud.basicfun.enums.ListStateEnum;
import com.cloud.core.ObjectJudge;
import com.cloud.resources.refresh.OnXListViewListener;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.RemainEvaluatedAdapter;
import com.pelvivel.mibao.api.ServiceRequests;
import com.pelvivel.mibao.beans.MyCommentListResponse;
import com.pelvivel.mibao.databinding.FragmentRemainEvaluatedBinding;
import com.pelvivel.mibao.viewModels.MyCommentListItemModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemainEvaluatedFragment extends BaseFragment {

  private FragmentRemainEvaluatedBinding binding;

  /**
   * Stores the tab index under POSITION. onViewCreated reads it back through getArguments(), so it
   * needs the Bundle set here.
   */
  public static RemainEvaluatedFragment newInstance(int position) {
    Bundle args = new Bundle();
    args.putInt("POSITION", position);
    RemainEvaluatedFragment fragment = new RemainEvaluatedFragment();
    return BaseFragment.newInstance(fragment, args);
  }

  /**
   * Shared by the adapter and the request callback. The callback changes this list in place, and
   * the adapter sees the change once it is notified.
   */
  private List<MyCommentListItemModel> comments = new ArrayList<>();
  private RemainEvaluatedAdapter adapter;

  /** The body {@link RemainEvaluatedViewCreator} runs for the analytics aspect: the same view as onCreateView. */
  static View inflateView(RemainEvaluatedFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
      org.aspectj.lang.JoinPoint joinPoint) {
    return fragment.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_remain_evaluated, container,
        false);
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (EventBus.getDefault().isRegistered(this))
      EventBus.getDefault().unregister(this);
  }

  /**
   * Any other string posted on the bus is ignored, so only this one key reloads the list.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventRefreshRemainEvaluatedList(String eventName) {
    if (TextUtils.equals(eventName, "0b9c56a23fe1421086a5f404f9a10eea")) {
      this.binding.listView.refresh();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    if (!EventBus.getDefault().isRegistered(this))
      EventBus.getDefault().register(this);

    int position = getArguments().getInt("POSITION");
    // Example: position 0 gives NOT_COMMENT and position 1 gives HAVE_COMMENT. The raw position is
    // also passed to the adapter.
    commentType = position == 0 ? "NOT_COMMENT" : "HAVE_COMMENT";

    adapter = new RemainEvaluatedAdapter(getActivity(), comments, R.layout.item_remain_evaluated, 5, position);

    this.binding.setAdapter(adapter);

    this.binding.listView.setXListViewListener(new OnXListViewListener() {

      @Override
      public void onRefresh() {
        // Called before the request so that currPageIndex, inherited from BaseFragment, holds the
        // page a refresh should load. The Refresh state value makes the callback clear the old
        // rows.
        getCurrPageIndex();
        commentListRequester.commentsMyCommentList(getActivity(), commentType, currPageIndex, ListStateEnum.Refresh.getValue());
      }

      @Override
      public void onLoadMore() {
        // Moves to the next page before requesting. The empty state string makes the callback
        // append rows instead of clearing them.
        currPageIndex++;
        commentListRequester.commentsMyCommentList(getActivity(), commentType, currPageIndex, "");
      }
    });

    this.binding.listView.setPullRefreshEnable(true);
    this.binding.listView.setPullLoadEnable(true);

    // Starts the first load once the view exists, so the listener must already be set above.
    this.binding.listView.getSmartRefreshLayout().autoRefresh();
  }

  private String commentType;
  private ServiceRequests commentListRequester = new ServiceRequests() {
    @Override
    protected void handleMyCommentList(MyCommentListResponse responseModel, String state) {
      // A refresh clears the list before adding, so a reload replaces the rows, while a load-more
      // appends. Null data adds nothing, but the adapter is still notified.
      if (TextUtils.equals(state, ListStateEnum.Refresh.getValue()))
        comments.clear();
      if (responseModel.getData() != null)
        comments.addAll(responseModel.getData());
      adapter.notifyDataSetChanged();
      binding.listView.checkViewLoadStatus(responseModel);
    }

    @Override
    protected void onRequestCompleted() {
      binding.listView.initRL();
      // Runs after each request, whether or not data arrived, and hides the list whenever nothing
      // has been loaded so far.
      if (ObjectJudge.isNullOrEmpty(comments)) {
        binding.listEmpty.setVisibility(View.VISIBLE);
        binding.listView.setVisibility(View.GONE);
      } else {
        binding.listEmpty.setVisibility(View.GONE);
        binding.listView.setVisibility(View.VISIBLE);
      }
    }
  };
}
