/*
 * Shows the user's invite code, the number of friends invited and a list of invite records.
 * onCreate finds the two labels and binds the records view. It attaches an adapter over the shared
 * records list, turns load-more off, then fires two CommonApi requests. Their overridden callbacks
 * fill the labels and replace the list contents, showing the empty view when no records came back.
 */
package com.pelvivel.mibao.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.cloud.basicfun.BaseActivity;
import com.cloud.core.ObjectJudge;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.FriendsInviteRecordAdapter;
import com.pelvivel.mibao.api.CommonApi;
import com.pelvivel.mibao.beans.InviteInfo;
import com.pelvivel.mibao.beans.ListResult2;
import com.pelvivel.mibao.databinding.FriendsInviteRecordsViewBinding;
import com.pelvivel.mibao.viewModels.PlainItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请好友: the user's invite code with the number of friends invited, and the invite records.
 */
public class InviteFriendsActivity extends BaseActivity {
    private TextView inviteCodeTv;
    private TextView inviteNumTv;

    private FriendsInviteRecordsViewBinding recordsBinding;
    /**
     * Changed in place because the adapter holds this same list.
     */
    private final List<PlainItemModel> records = new ArrayList<>();
    private FriendsInviteRecordAdapter adapter;

    private CommonApi commonApi = new CommonApi() {
        @Override
        protected void onUsersToCodeResult(InviteInfo data) {
            // The payload is wrapped in getData; a null payload leaves both labels with their
            // layout text.
            InviteInfo info = data.getData();
            if (info != null) {
                inviteCodeTv.setText(String.format("我的邀请码：%s", info.getCode()));
                inviteNumTv.setText(String.format("已邀请%s人", info.getInviteNum()));
            }
        }

        @Override
        protected void onInviteRecordList(ListResult2 data, String flag) {
            // Cleared first so each response replaces the list; a null data list leaves it empty,
            // which shows the empty view.
            records.clear();
            if (data.getData() != null) {
                records.addAll(data.getData());
            }
            adapter.notifyDataSetChanged();
            recordsBinding.listEmpty.setVisibility(ObjectJudge.isNullOrEmpty(records) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);
        inviteCodeTv = (TextView) findViewById(R.id.invite_code_tv);
        inviteNumTv = (TextView) findViewById(R.id.invite_num_tv);
        recordsBinding = FriendsInviteRecordsViewBinding.bind(findViewById(R.id.invite_records));
        // 6 is the item layout's binding variable id.
        adapter = new FriendsInviteRecordAdapter(this, records, R.layout.friends_invite_record_item_view, 6);
        recordsBinding.setAdapter(adapter);
        // Applies the adapter binding right away, before either request below can deliver data.
        recordsBinding.executePendingBindings();
        recordsBinding.recordsListSrlv.setPullLoadEnable(false);
        // The two requests update separate views, so their callbacks do not depend on each other's
        // order.
        commonApi.requestUsersToCodeView(this);
        commonApi.userUserInviteRecodeList(this, "");
    }
}
