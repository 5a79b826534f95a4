/*
 * Shows the screen that confirms a payment. It inflates the layout, attaches the views, then picks
 * the message from a "FIRST" flag read through BaseActivity. The header's back control closes the
 * screen only for the cancel back type. The return-home label opens Main.
 */
package com.pelvivel.mibao.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.resources.RedirectUtils;
import com.pelvivel.mibao.R;

/**
 * 支付成功界面
 */
public class PaySuccessActivity extends BaseActivity {


    /**
     * Header bar; its back listener is set in initView, and any back type other than cancel is
     * ignored there.
     */
    @BindView(R.id.merchant_title_hv)
    HeadView merchantTitleHv;
    @BindView(R.id.line_def)
    View lineDef;
    @BindView(R.id.show_font_tv)
    TextView showFontTv;
    @BindView(R.id.return_home_tv)
    TextView returnHomeTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before binding, because each bound view is looked up as
        // required and a missing one throws.
        setContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // A true "FIRST" flag adds a second line about waiting for delivery; false or absent shows
        // only the one-line confirmation.
        if (getBooleanBundle("FIRST")) {
            String showString = "您已支付成功\n坐等快递小哥送货上门吧！";
            showFontTv.setText(showString);
        } else {
            String showString = "您已支付成功";
            showFontTv.setText(showString);
        }
        merchantTitleHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode headBackTypeMode, View v) {
                if (headBackTypeMode == HeadView.HeadBackTypeMode.cancel) {
                    RedirectUtils.finishActivity(getActivity());
                }
            }
        });
    }

    @OnClick(R.id.return_home_tv)
    public void onViewClicked() {
        // Opens Main from here; this screen is not finished by this call itself.
        RedirectUtils.startActivity(getActivity(), Main.class);
    }
}
