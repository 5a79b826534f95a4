/*
 * Lists renew entries of type applied, with pull-to-refresh and paging. onCreateView inflates the
 * data-binding layout, attaches an adapter over items, registers on EventBus and binds the
 * ButterKnife fields. onViewCreated then calls setupList, which shows a loading dialog and starts
 * the first refresh through listRequester. onRenewList fills items and toggles the empty view, and
 * onRequestCompleted dismisses the dialog. Tapping the empty view, or posting REFRESH_RENEW_LIST
 * on the bus, reloads the list.
 */
package com.pelvivel.mibao.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cloud.basicfun.BaseFragment;
import com.cloud.basicfun.enums.ListStateEnum;
import com.cloud.resources.dialog.LoadingDialog;
import com.cloud.resources.refresh.OnXListViewListener;
import com.cloud.resources.refresh.XRefreshListView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.RenewAppliedListAdapter;
import com.pelvivel.mibao.api.RenewApi2;
import com.pelvivel.mibao.beans.ProductListResponse;
import com.pelvivel.mibao.databinding.RenewAppliedListLayoutBinding;
import com.pelvivel.mibao.viewModels.SelledOrderViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RenewAppliedListFragment extends BaseFragment {

  private RenewAppliedListLayoutBinding binding;
  /**
   * Filled by RenewAppliedListFragment_ViewBinding when onCreateView calls ButterKnife.bind. The
   * code here reaches the same views through binding instead.
   */
  @BindView(R.id.renew_apply_list_srlv)
  XRefreshListView renewApplyListSrlv;
  @BindView(R.id.list_empty)
  LinearLayout listEmpty;

  public RenewAppliedListFragment() {
  }

  public static RenewAppliedListFragment newInstance() {
    return BaseFragment.newInstance(new RenewAppliedListFragment());
  }

  private List<SelledOrderViewModel> items = new ArrayList<>();

  /** The body {@link RenewAppliedListViewCreator} runs for the analytics aspect: the same view as onCreateView. */
  static View inflateView(RenewAppliedListFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
      org.aspectj.lang.JoinPoint joinPoint) {
    return fragment.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = DataBindingUtil
        .inflate(inflater, R.layout.renew_applied_list_layout, container, false);

    RenewAppliedListAdapter adapter =
        new RenewAppliedListAdapter(getActivity(), items, R.layout.renew_applied_item_layout, 6, false);

    binding.setAdapter(adapter);

    // Runs on every view creation, but unregistering happens only in onDestroy. The isRegistered
    // check stops a recreated view from registering twice.
    if (!EventBus.getDefault().isRegistered(this))
      EventBus.getDefault().register(this);

    // Kept so that onDestroyView can release the ButterKnife bindings.
    unbinder = ButterKnife.bind(this, binding.getRoot());

    return binding.getRoot();
  }

  private LoadingDialog loadingDialog;

  /**
   * Needs binding from onCreateView. loadingDialog is created here before the first refresh, so
   * onRequestCompleted has a dialog to dismiss.
   */
  private void setupList() {
    loadingDialog = new LoadingDialog();
    loadingDialog.showDialog(getActivity(), "加载中。。。", null);
    binding.renewApplyListSrlv.setXListViewListener(new OnXListViewListener() {
      @Override
      public void onRefresh() {
        // Called before the request so that currPageIndex holds the page a refresh should load.
        // The Refresh state makes onRenewList clear the old rows.
        getCurrPageIndex();

        listRequester
            .requestRenewList(getActivity(), "applied", currPageIndex, ListStateEnum.Refresh.getValue());
      }

      @Override
      public void onLoadMore() {
        // Moves to the next page first. The empty state string makes onRenewList append rows.
        currPageIndex++;

        listRequester.requestRenewList(getActivity(), "applied", currPageIndex, "");
      }
    });
    binding.renewApplyListSrlv.setPullLoadEnable(true);
    binding.renewApplyListSrlv.setPullRefreshEnable(true);

    // The listener and the paging flags are set first, so this first refresh goes through them.
    binding.renewApplyListSrlv.refresh();
  }

  private RenewApi2 listRequester = new RenewApi2() {
    @Override
    protected void onRenewList(ProductListResponse responseModel, String state) {
      // A Refresh state replaces the rows and an empty state appends them. responseModel.getData()
      // is expected to be non-null here.
      if (TextUtils.equals(ListStateEnum.Refresh.getValue(), state))
        items.clear();

      items.addAll(responseModel.getData().getList());

      binding.getAdapter().notifyDataSetChanged();

      // Visibility follows the accumulated list, not this page. A load-more that returns zero rows
      // keeps the empty view hidden if earlier pages had rows.
      if (items.isEmpty()) {
        binding.listEmpty.setVisibility(View.VISIBLE);
      } else {
        binding.listEmpty.setVisibility(View.GONE);
      }

      binding.renewApplyListSrlv.checkViewLoadStatus(responseModel.getData());
    }

    @Override
    protected void onRequestCompleted() {
      // Dismisses the dialog opened in setupList. initRL runs after every request, including later
      // refreshes and load-mores.
      loadingDialog.dismiss();
      binding.renewApplyListSrlv.initRL();
    }
  };

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    setupList();
  }

  /**
   * Tapping the empty placeholder retries the load.
   */
  @OnClick(R.id.list_empty)
  public void onClick() {
    binding.renewApplyListSrlv.refresh();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(String event) {
    if (TextUtils.equals(event, "REFRESH_RENEW_LIST"))
      binding.renewApplyListSrlv.refresh();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (EventBus.getDefault().isRegistered(this))
      EventBus.getDefault().unregister(this);
  }

  Unbinder unbinder;

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the ButterKnife fields and the empty view's click listener. A second unbind without a
    // new bind throws IllegalStateException.
    unbinder.unbind();
  }
}
