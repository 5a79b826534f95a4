/*
 * Builds the bottom bar of a chat screen. The top is an input row holding a voice toggle, a "more"
 * button view and the text/voice input view. Below it sits a 252dp ViewPager of function panels,
 * hidden until needed. The bar listens to its children (edit clicks, the more button and the voice
 * toggle) and answers by showing or hiding the pager and the soft keyboard. setFragmentManager
 * must be called before the pager builds its page, because instantiateItem attaches each panel
 * fragment through that manager. instance() then adds the single "more" tab and wires the send
 * button so it passes the typed text to the SendActionListener.
 */
package com.cloud.im.components;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cloud.core.logger.Logger;
import com.cloud.core.utils.ConvertUtils;
import com.cloud.core.utils.PixelUtils;
import com.cloud.im.R;
import com.cloud.im.enums.FunsAction;
import com.cloud.im.enums.InputPanelType;
import com.cloud.im.enums.MessageType;
import com.cloud.im.helper.KeyboardUtils;
import com.cloud.im.beans.ShareContent;
import com.cloud.resources.beans.TabItem;

import java.util.ArrayList;
import java.util.List;

/*
 * 底部消息操作栏
 *
 * */

public class RxMessageActionBar extends RelativeLayout implements EditClickListener, FunsChangedListener, VoiceIconSwitchListener {

    /**
     * Fixed id given to the input row so the pager's BELOW rule in createMorePager can refer to
     * it.
     */
    private int containerId = 1815265066;

    /**
     * One entry per pager page; getCount reads its size, so the pager has no pages until
     * instance() adds the "more" tab.
     */
    private List<TabItem> tabItems = new ArrayList<>();

    /**
     * Panel fragments cached by page position; instantiateItem reuses the entry at a position when
     * one exists and appends a new fragment otherwise.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * The most recently created panel fragment, handed out by getOnActivityResultListener; it
     * stays null until the pager has built a page.
     */
    private ActivityResultListener funsFragment = null;

    private FragmentManager fragmentManager = null;

    private FunsPagerAdapter pagerAdapter = null;

    /**
     * Used by the send button's click handler. It is also passed to each panel fragment at the
     * moment that fragment is created, so it should be set before the pager builds its page.
     */
    private SendActionListener actionBarListener = null;


    /*
     * 初始化视图
     * */

    private void initView() {

        // Full width with wrap-content height, so the row takes the height of its children while
        // the pager below keeps its own fixed height.
        LayoutParams lyInputArea = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        //输入区域布局
        RelativeLayout inputArea = new RelativeLayout(getContext());
        inputArea.setId(containerId);
        inputArea.setBackgroundResource(R.drawable.im_bar_bg);
        inputArea.setLayoutParams(lyInputArea);

        //语音切换按键
        RxVoiceIconTextView voiceIcon = new RxVoiceIconTextView(getContext());
        voiceIcon.setOnVoiceIconSwitchListener(this);
        inputArea.addView(voiceIcon);

        //更多操作按键
        RxFunsActionView funsView = new RxFunsActionView(getContext(), FunsAction.actionMore, this);
        inputArea.addView(funsView);

        //整个输入区域
        RxMessageInputView inputView = new RxMessageInputView(getContext());
        // The input view is the voice toggle's mode listener, so tapping the toggle switches
        // between the edit text and the hold-to-talk button.
        voiceIcon.setOnVoiceChangedListener(inputView);

        RxEditTextView editTextView = inputView.getEditTextView();
        editTextView.setOnEditClickListener(this);
        // The funs view is registered directly as the edit text's status listener, so that link
        // does not pass through this bar.
        editTextView.setOnChangeFunsViewStatusListener(funsView);
        inputArea.addView(inputView);

        addView(inputArea);
        addView(createMorePager());
    }


    public RxMessageActionBar(final Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    /**
     * Both focusable flags are restored first because hideMoreView turns them off, and a view that
     * is not focusable ignores requestFocus. The keyboard is then shown for that view.
     */
    private void requestInputFocus(final RxEditTextView inputView) {

        inputView.setFocusable(true);
        inputView.setFocusableInTouchMode(true);
        inputView.requestFocus();
        inputView.requestFocusFromTouch();

        KeyboardUtils.showSoftInput(getContext(), inputView);
    }


    private ViewPager createMorePager() {

        // 252dp converted to pixels; onEditClick and resetMoreViewHeight reapply the same value.
        int panelHeight = PixelUtils.dip2px(getContext(), 252.0f);

        LayoutParams pagerParams = new LayoutParams(LayoutParams.MATCH_PARENT, panelHeight);
        pagerParams.addRule(RelativeLayout.BELOW, containerId);

        ViewPager pager = new ViewPager(getContext());
        pager.setId(R.id.funsListId);
        pager.setLayoutParams(pagerParams);
        // Starts hidden. onEditClick and onFunsChanged show it, and hideMoreView hides it again.
        pager.setVisibility(View.GONE);
        pagerAdapter = new FunsPagerAdapter();
        pager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so panel fragments are
        // not detached while paging.
        pager.setOffscreenPageLimit(3);

        return pager;
    }


    public RxEditTextView getEditTextView() {
        return (RxEditTextView) findViewById(R.id.keId);
    }


    public ActivityResultListener getOnActivityResultListener() {
        return this.funsFragment;
    }


    /**
     * Hides the keyboard and the pager, sets the more button's tag back to "0", and makes the edit
     * text unfocusable. Any exception, such as a view not found by id, is logged and the remaining
     * steps are skipped.
     */
    public void hideMoreView() {
        try {

            RxEditTextView editTextView = this.getEditTextView();

            KeyboardUtils.hideSoftInput(getContext(), editTextView);

            View morePager = findViewById(R.id.funsListId);
            morePager.setVisibility(View.GONE);

            View iconMore = findViewById(R.id.ibMore);
            // Tag "0" falls into the more button's default branch, so its next click opens the
            // panel in "more" mode without the keyboard.
            iconMore.setTag("0");

            editTextView.setFocusable(false);
            editTextView.setFocusableInTouchMode(false);

        } catch (Exception ex) {
            Logger.L.error(ex);
        }
    }


    /**
     * Each call appends another "more" tab, adding one more pager page, and attaches another click
     * listener; the intended use is a single call.
     */
    public void instance() {

        tabItems.add(new TabItem(InputPanelType.more.name(), ""));
        // The adapter's getItemPosition returns POSITION_NONE, so this notify makes the pager
        // rebuild every page instead of keeping old ones.
        pagerAdapter.notifyDataSetChanged();

        ((RxSendView) findViewById(R.id.tvSendActionId)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (actionBarListener != null) {
                    RxEditTextView editTextView = (RxEditTextView) findViewById(R.id.keId);
                    if (editTextView != null) {
                        // Wraps the current edit text contents as a Text message, sends it, then
                        // clears the field. Nothing happens while no listener is set.
                        ShareContent content = new ShareContent();
                        content.setMessage(editTextView.getText().toString());

                        actionBarListener.onSendActionMessage(MessageType.Text, content);
                        editTextView.setText("");
                    }
                }
            }
        });
    }


    public boolean isShowMoreView() {
        return findViewById(R.id.funsListId).getVisibility() == View.VISIBLE;
    }


    /**
     * Pager adapter that takes its page count from tabItems and its pages from the fragments list;
     * each page is the root view of its panel fragment.
     */
    private class FunsPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return tabItems.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are identified by the fragment's root view, which is the object
            // instantiateItem returns.
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as changed, so each notifyDataSetChanged recreates
            // all pages.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            try {
                if (fragments.size() > position) {
                    container.removeView(fragments.get(position).getView());
                }
            } catch (Exception ex) {
                Logger.L.error(ex);
            }

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            FunsFragment fragment = null;
            try {
                if (fragments.size() > position) {
                    fragment = (FunsFragment) fragments.get(position);

                } else {
                    TabItem tabItem = tabItems.get(position);
                    fragment = FunsFragment.newInstance();
                    // Each newly created fragment replaces funsFragment; with the single tab added
                    // by instance(), this is the only panel fragment.
                    funsFragment = fragment;
                    fragment.setOnMessageActionBarListener(actionBarListener);
                    fragments.add(fragment);
                }

                // The fragment is added with a tag but no container. executePendingTransactions
                // runs the commit immediately, so the fragment's view exists before the code below
                // attaches it to the pager.
                if (!fragment.isAdded()) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(fragment, String.format("imbar_%s", position));
                    transaction.commit();

                    fragmentManager.executePendingTransactions();
                }

                // The parent check stops the same view from being added twice when a cached
                // fragment's page is instantiated again.
                if (fragment.getView().getParent() == null) {
                    container.addView(fragment.getView());
                }
            } catch (Exception ex) {
                Logger.L.error(ex);
            }

            return fragment.getView();
        }
    }


    @Override
    public void onVoiceIconSwitch() {
        // Switching between voice and text input hides the function panel and the keyboard.
        hideMoreView();
    }


    /**
     * Shows the panel at its 252dp height. When isBind is false, it also focuses the edit text and
     * raises the keyboard.
     */
    @Override
    public void onEditClick(boolean isBind) {

        View morePager = findViewById(R.id.funsListId);
        morePager.setVisibility(View.VISIBLE);

        ViewGroup.LayoutParams lpPager = morePager.getLayoutParams();
        lpPager.height = PixelUtils.dip2px(getContext(), 252);

        if (!isBind) {
            RxEditTextView inputView = this.getEditTextView();
            this.requestInputFocus(inputView);
        }
    }


    /**
     * Restores the pager's 252dp height. Unless the more button's tag converts to 0, it sets the
     * tag to "2", so the button's next click takes the moreSoftInput branch.
     */
    public void resetMoreViewHeight() {
        View morePager = findViewById(R.id.funsListId);
        ViewGroup.LayoutParams lpPager = morePager.getLayoutParams();
        lpPager.height = PixelUtils.dip2px(getContext(), 252);

        View iconMore = findViewById(R.id.ibMore);
        if (ConvertUtils.toInt(iconMore.getTag()) != 0) {
            iconMore.setTag("2");
        }
    }


    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }


    @Override
    public void onFunsChanged(InputPanelType panelType) {

        RxEditTextView inputView = this.getEditTextView();

        // "more" shows the panel and hides the keyboard; "moreSoftInput" shows the panel and
        // focuses the edit text with the keyboard. Any other panel type changes nothing.
        if (panelType == InputPanelType.more) {

            View morePager = findViewById(R.id.funsListId);
            morePager.setVisibility(View.VISIBLE);

            KeyboardUtils.hideSoftInput(getContext(), inputView);

        } else if (panelType == InputPanelType.moreSoftInput) {

            View morePager = findViewById(R.id.funsListId);
            morePager.setVisibility(View.VISIBLE);

            this.requestInputFocus(inputView);

        }
    }


    public void setOnMessageActionBarListener(SendActionListener actionBarListener) {
        this.actionBarListener = actionBarListener;
    }
}
