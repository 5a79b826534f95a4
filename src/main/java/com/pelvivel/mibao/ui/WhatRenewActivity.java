/*
 * Explains either renewal or buyout, chosen only by whether the "TITLE" extra is non-empty. A
 * non-empty title gives the renewal texts, button label and process image; null or empty gives the
 * buyout ones plus a top image, and the title's text itself is never shown. The same test routes
 * the "no tip" checkbox to the IS_RENEW_TIP or IS_BUYOUT_TIP preference. It also sends the apply
 * button to the renewal or buyout apply list, or to login when no user is cached.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.core.utils.SharedPrefUtils;
import com.cloud.resources.RedirectUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.cache.UserCacheManager;
import com.pelvivel.mibao.utils.CommonHelper;

public class WhatRenewActivity extends BaseActivity {

    @BindView(R.id.what_renew_title_hv)
    HeadView whatRenewTitleHv;
    @BindView(R.id.what_font_tv)
    TextView whatFontTv;
    @BindView(R.id.what_content_font_tv)
    TextView whatContentFontTv;
    @BindView(R.id.renew_process_img)
    ImageView renewProcessImg;
    @BindView(R.id.apply_renew_btn)
    Button applyRenewBtn;
    @BindView(R.id.no_tip_cb)
    CheckBox noTipCb;
    @BindView(R.id.buyout_top_iv)
    ImageView buyoutTopIv;

    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_what_renew);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // Read once here and kept in the field, because the checkbox listener and onViewClicked
        // repeat the same empty test on it.
        title = getStringBundle("TITLE");
        if (!TextUtils.isEmpty(title)) {
            whatFontTv.setText("什么是续租");
            whatContentFontTv.setText("续租是蜜宝平台为用户想持续性使用商品推出的一个功能");
            applyRenewBtn.setText("申请续租");
            renewProcessImg.setImageResource(R.drawable.renew_process);
        } else {
            whatFontTv.setText("什么是买断");
            whatContentFontTv.setText("买断是蜜宝平台为用户想永久性拥有商品推出的一个功能。");
            applyRenewBtn.setText("申请买断");
            renewProcessImg.setImageResource(R.drawable.buyout_process);
            buyoutTopIv.setImageResource(R.drawable.buyout_top_bg);
        }

        noTipCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box stores false under the current mode's preference key, and
                // unchecking stores true, with the icon swapped to match. The other mode's key is
                // left as it is.
                if (isChecked) {
                    setTipIcon(R.mipmap.select_tip);

                    if (!TextUtils.isEmpty(title)) {
                        SharedPrefUtils.setPrefBoolean(getActivity(), "IS_RENEW_TIP", false);
                    } else {
                        SharedPrefUtils.setPrefBoolean(getActivity(), "IS_BUYOUT_TIP", false);
                    }

                } else {
                    setTipIcon(R.mipmap.no_select_tip);

                    if (!TextUtils.isEmpty(title)) {
                        SharedPrefUtils.setPrefBoolean(getActivity(), "IS_RENEW_TIP", true);
                    } else {
                        SharedPrefUtils.setPrefBoolean(getActivity(), "IS_BUYOUT_TIP", true);
                    }
                }
            }
        });

        //title点击事件
        whatRenewTitleHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode headBackTypeMode, View view) {
                if (headBackTypeMode == HeadView.HeadBackTypeMode.returnIcon) {
                    RedirectUtils.finishActivity(getActivity());
                }
            }
        });
    }

    private void setTipIcon(int resId) {
        Drawable drawable = CommonHelper.getDrawable(resId);
        // setCompoundDrawables uses the drawable's bounds as they are, so the bounds are set to
        // its minimum size first; otherwise nothing would be drawn.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        noTipCb.setCompoundDrawables(drawable, null, null, null);
    }


    /**
     * Any non-empty title opens the renewal version; passing null or "" opens the buyout version.
     */
    public static void startWhatRenewActivity(Activity formerAct, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", title);
        RedirectUtils.startActivity(formerAct, WhatRenewActivity.class, bundle);
    }

    @OnClick(R.id.apply_renew_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apply_renew_btn:
                // With no cached user the login screen opens and this one stays. Otherwise the
                // matching apply list opens and this screen finishes.
                if (UserCacheManager.getDefault().isEmptyCache(getActivity())) {
                    RedirectUtils.startActivity(getActivity(), LoginActivity.class);
                } else {
                    if (!TextUtils.isEmpty(title)) {
                        RedirectUtils.startActivity(getActivity(), RenewApplyListActivity.class);
                    } else {
                        RedirectUtils.startActivity(getActivity(), BuyoutApplyListActivity.class);
                    }
                    RedirectUtils.finishActivity(getActivity());
                }
                break;
        }
    }
}
