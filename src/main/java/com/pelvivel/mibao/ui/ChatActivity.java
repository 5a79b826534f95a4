/*
 * Hosts a chat conversation by placing a ChatFragment built from the launch extras inside
 * chat_layout and setting the header title. When a boolean extra is set, it also clears the unread
 * state of the private conversation. The fragment is kept as an ActivityResultListener so that
 * results delivered to this activity reach it. On destroy it stores a true flag in shared
 * preferences, and back presses go to BackPressHandler first.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloud.basicfun.BaseFragmentActivity;
import com.cloud.basicfun.beans.FlagEvent;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.basicfun.utils.BaseCommonUtils;
import com.cloud.core.utils.SharedPrefUtils;
import com.cloud.im.api.CompletionCallback;
import com.cloud.im.components.ActivityResultListener;
import com.cloud.im.enums.ConversationType;
import com.cloud.im.helper.BackPressHandler;
import com.cloud.im.provider.MessageServiceProvider;
import com.cloud.resources.RedirectUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.fragments.ChatFragment;
import com.pelvivel.mibao.utils.ChatManager;

import org.greenrobot.eventbus.EventBus;

public class ChatActivity extends BaseFragmentActivity {
    @BindView(R.id.head_hv)
    HeadView headHv;
    @BindView(R.id.chat_layout)
    FrameLayout chatLayout;

    /**
     * Holds the ChatFragment so onActivityResult can forward to it; it stays null until onCreate
     * assigns it.
     */
    private ActivityResultListener chatComponent = null;

    /**
     * Puts the user id and the subject title under the two string keys that onCreate and
     * markConversationRead read back; the boolean key checked in markConversationRead is not set
     * here.
     */
    public static void startChatActivity(Activity activity, String uid, String subjectTitle) {
        Bundle bundle = new Bundle();
        bundle.putString("64d9918d88e04473bce249fe4a2e1e26", uid);
        bundle.putString("47b03b9a1d444294bd4483a62c81f511", subjectTitle);
        RedirectUtils.startActivity(activity, ChatActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_view);
        ButterKnife.bind(this);

        ChatFragment fragment = new ChatFragment();
        // Hands the activity's bundle to the fragment as its arguments.
        fragment.setArguments(getBundle());
        chatComponent = fragment;
        BaseCommonUtils.bindFrameLayout(ChatActivity.this, R.id.chat_layout, fragment);
        headHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode headBackTypeMode, View v) {
                if (headBackTypeMode == HeadView.HeadBackTypeMode.returnIcon) {
                    RedirectUtils.finishActivity(getActivity());
                }
            }
        });

        // A title supplied by the fragment wins; the launch extra is used only when that title is
        // null or empty.
        String subjectTitle = fragment.getTitle();
        if (TextUtils.isEmpty(subjectTitle)) {
            subjectTitle = getStringBundle("47b03b9a1d444294bd4483a62c81f511");
        }

        headHv.setSubjectText(subjectTitle);

        markConversationRead();
    }

    private void markConversationRead() {
        if (getBooleanBundle("781a83a630054e37a398628ac6c8f05c")) {
            String receiverId = getStringBundle("64d9918d88e04473bce249fe4a2e1e26");
            // Clears unread status for the PRIVATE conversation with the receiver id; nothing
            // further happens when success is false.
            MessageServiceProvider.getInstance().clearMessagesUnreadStatus(getActivity(), ConversationType.PRIVATE, receiverId, new CompletionCallback() {
                @Override
                public void onCompleted(boolean success) {
                    if (success) {
                        // On success, posts a FlagEvent on the default EventBus keyed with the
                        // same string as the title extra, then asks ChatManager to refresh message
                        // tag status.
                        FlagEvent flagEvent = new FlagEvent();
                        flagEvent.setKey("47b03b9a1d444294bd4483a62c81f511");
                        EventBus.getDefault().post(flagEvent);

                        ChatManager.getInstance().noticeMessageTagStatus();
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (chatComponent != null) {
            chatComponent.onActivityResult(getActivity(), requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Writes true under a fixed preference key every time the activity is destroyed.
        SharedPrefUtils.setPrefBoolean(getActivity(), "8e8389d71f574da8a60fbc070bfc2fdd", true);
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs only when BackPressHandler returns false.
        if (!BackPressHandler.handleBackPress(this)) {
            super.onBackPressed();
        }
    }
}
