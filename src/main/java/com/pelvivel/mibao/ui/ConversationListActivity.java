/*
 * Shows the conversation list: onCreate inflates the layout, binds the header and the frame,
 * places a new MessageListFragment in conversation_list_fl, and makes the header's return icon
 * close the activity.
 */
package com.pelvivel.mibao.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloud.basicfun.BaseFragmentActivity;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.basicfun.utils.BaseCommonUtils;
import com.cloud.resources.RedirectUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.fragments.MessageListFragment;

public class ConversationListActivity extends BaseFragmentActivity {

    @BindView(R.id.head_hv)
    HeadView headHv;
    @BindView(R.id.conversation_list_fl)
    FrameLayout conversationListFl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation_list_view);
        ButterKnife.bind(this);

        // Creates a fresh MessageListFragment, with no arguments, on every onCreate.
        BaseCommonUtils.bindFrameLayout(ConversationListActivity.this, R.id.conversation_list_fl, new MessageListFragment());

        headHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode headBackTypeMode, View v) {
                // Other back modes leave the activity open.
                if (headBackTypeMode == HeadView.HeadBackTypeMode.returnIcon) {
                    RedirectUtils.finishActivity(getActivity());
                }
            }
        });
    }

}
