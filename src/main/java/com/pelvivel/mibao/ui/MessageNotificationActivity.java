/*
 * Shows a paged, pull-to-refresh list of message notifications backed by messageList, which the
 * adapter reads. initView shows a loading dialog, wires the list's refresh and load-more events to
 * HomeRequester.messageNotificateonList, and then starts a refresh. Results come back through the
 * requester's handleMessageList override, which appends to messageList and switches between the
 * list and the empty view. onRequestCompleted then closes the dialog and resets the list's refresh
 * state.
 */
package com.pelvivel.mibao.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.enums.ListStateEnum;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.core.ObjectJudge;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.dialog.LoadingDialog;
import com.cloud.resources.refresh.OnXListViewListener;
import com.cloud.resources.refresh.XRefreshListView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.MessageNotificationAdapter;
import com.pelvivel.mibao.api.HomeRequester;
import com.pelvivel.mibao.beans.ProductListResult;
import com.pelvivel.mibao.databinding.ActivityMessageNotificationBinding;
import com.pelvivel.mibao.viewModels.ItemTimeViewModel;

import java.util.ArrayList;
import java.util.List;

public class MessageNotificationActivity extends BaseActivity{
    @BindView(R.id.merchant_title_hv)
    HeadView merchantTitleHv;
    @BindView(R.id.message_notification_xlv)
    XRefreshListView messageNotificationXlv;
    private ActivityMessageNotificationBinding binding;
    /**
     * Shared between the adapter and the requester callback; it is mutated in place, so the
     * adapter keeps the same list instance.
     */
    private List<ItemTimeViewModel> messageList = new ArrayList<>();
    private LoadingDialog loadingDialog;
    private HomeRequester requester = new HomeRequester() {
        @Override
        protected void handleMessageList(ProductListResult content, String listState) {
            // A null content leaves the list and both views unchanged; only the completion
            // callback still runs.
            super.handleMessageList(content, listState);
            if(null!=content){
                // Only a refresh clears the list first. A load-more passes an empty state, so its
                // page is appended to what is already shown.
                if(TextUtils.equals(listState,ListStateEnum.Refresh.getValue())){
                    messageList.clear();
                }
                messageList.addAll(content.getData().getList());
                // binding.getAdapter() is the adapter set in onCreate, so onCreate must run before
                // any response arrives.
                binding.getAdapter().notifyDataSetChanged();
                // The emptiness check runs after merging. A refresh that returns no items hides
                // the list and shows listEmpty; a load-more that adds nothing keeps the list
                // visible if earlier pages had items.
                if(ObjectJudge.isNullOrEmpty(messageList)){
                    binding.messageNotificationXlv.setVisibility(View.GONE);
                    binding.listEmpty.setVisibility(View.VISIBLE);
                }else{
                    binding.messageNotificationXlv.setVisibility(View.VISIBLE);
                    binding.listEmpty.setVisibility(View.GONE);
                }
            }
        }

        @Override
        protected void onRequestCompleted() {
            super.onRequestCompleted();
            // loadingDialog is created in initView before the first refresh is triggered, so it is
            // set by the time any request completes.
            loadingDialog.dismiss();
            binding.messageNotificationXlv.initRL();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the layout through data binding. The views used below are reached through binding
        // rather than the annotated fields.
        binding= DataBindingUtil.setContentView(getActivity(), R.layout.activity_message_notification);
        // 6 is the data binding variable id of the item layout
        MessageNotificationAdapter adapter = new MessageNotificationAdapter(getActivity(),messageList,R.layout.message_nitification_item_layout,6);
        binding.setAdapter(adapter);
        initView();
    }

    private void initView() {
        binding.merchantTitleHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode backTypeMode, View v) {
                // Only the return-icon back type closes the activity; other back types are
                // ignored.
                if(backTypeMode == HeadView.HeadBackTypeMode.returnIcon){
                    RedirectUtils.finishActivity(getActivity());
                }
            }
        });
        loadingDialog = new LoadingDialog();
        loadingDialog.showDialog(getActivity(),"加载中。。。",null);
        binding.messageNotificationXlv.setPullLoadEnable(true);
        binding.messageNotificationXlv.setPullRefreshEnable(true);
        binding.messageNotificationXlv.setXListViewListener(new OnXListViewListener() {
            @Override
            public void onRefresh() {
                // Calls getCurrPageIndex before requesting with the Refresh state, so
                // handleMessageList will clear the old items.
                getCurrPageIndex();
                requester.messageNotificateonList(getActivity(),currPageIndex, ListStateEnum.Refresh.getValue());
            }

            @Override
            public void onLoadMore() {
                // Advances the page before requesting. From page p, two load-mores request p+1 and
                // then p+2.
                currPageIndex+=1;
                requester.messageNotificateonList(getActivity(),currPageIndex,"");
            }
        });
        // Starts the first load after the listener is set, so it goes through onRefresh.
        binding.messageNotificationXlv.refresh();
    }

}
