/*
 * Shows the month's check-in summary and up to three reward tiers, each with an obtained state, a
 * name and a rule. onCreate reads a UserCheckInCheckBean from the launching intent, binds the
 * views and fills them from that bean. The header back icon closes the screen, and the gift button
 * opens MineGiftCertificatesActivity. The layout must be set before ButterKnife binds, and binding
 * must finish before rendering touches any view.
 */
package com.pelvivel.mibao.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.resources.RedirectUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.UserCheckInCheckBean;
import com.pelvivel.mibao.beans.UserCheckInCheckItem;

import java.util.List;

public class SignTodayDetailActivity extends BaseActivity {

    /**
     * Extras key under which the caller must put the Parcelable UserCheckInCheckBean;
     * loadCheckInInfo reads it back with the same key.
     */
    public static final String SIGN_DETAIL_INFO = "SignTodayDetailActivity.100";

    /**
     * Set only by loadCheckInInfo; renderSignDetail dereferences it without a check, so the screen
     * needs this extra to be present.
     */
    private UserCheckInCheckBean checkInInfo;


    @BindView(R.id.head_hv)
    HeadView headHv;

    @BindView(R.id.check_gift_btn)
    Button checkGiftBtn;

    @BindView(R.id.sign_des_tv)
    TextView signDesTv;
    @BindView(R.id.sign_prizes_status_one_tv)
    TextView signPrizesStatusOneTv;

    @BindView(R.id.sign_dash_split_line_one_v)
    View signDashSplitLineOneV;

    @BindView(R.id.sign_prizes_status_two_tv)
    TextView signPrizesStatusTwoTv;

    @BindView(R.id.sign_dash_split_line_two_v)
    View signDashSplitLineTwoV;

    @BindView(R.id.sign_prizes_status_three_tv)
    TextView signPrizesStatusThreeTv;

    @BindView(R.id.sign_dash_split_line_three_v)
    View signDashSplitLineThreeV;

    @BindView(R.id.sign_prizes_status_one_name)
    TextView signPrizesStatusOneName;
    @BindView(R.id.sign_prizes_status_one_rule)
    TextView signPrizesStatusOneRule;
    @BindView(R.id.sign_prizes_status_two_name)
    TextView signPrizesStatusTwoName;
    @BindView(R.id.sign_prizes_status_two_rule)
    TextView signPrizesStatusTwoRule;
    @BindView(R.id.sign_prizes_status_three_name)
    TextView signPrizesStatusThreeName;
    @BindView(R.id.sign_prizes_status_three_rule)
    TextView signPrizesStatusThreeRule;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks views up in the content view, so the layout must be inflated
        // before the bind call.
        setContentView(R.layout.sign_today_detail_view);
        loadCheckInInfo();
        ButterKnife.bind(this);
        headHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode mode, View v) {
                // Only the return-icon mode closes the screen; any other header back mode is
                // ignored here.
                if (HeadView.HeadBackTypeMode.returnIcon == mode) {
                    RedirectUtils.finishActivity(getActivity());
                }
            }
        });
        renderSignDetail();
    }


    @OnClick(R.id.check_gift_btn)
    public void onCheckGiftClick(View view) {
        RedirectUtils.startActivity(this, MineGiftCertificatesActivity.class);
    }


    /**
     * 获取签到信息
     */
    private void loadCheckInInfo() {
        // With no extras at all, checkInInfo stays null.
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            checkInInfo = extras.getParcelable(SIGN_DETAIL_INFO);
        }
    }

    private void renderSignDetail() {
        // Message reads "You have checked in %s days this month; checking in a set number of days
        // this month earns the matching reward", so a check count of 5 shows "5 days".
        signDesTv.setText(String.format("您本月已成功签到%s天\n本月签到满一定天数可获得相应奖励", checkInInfo.getCheckNum()));
        List<UserCheckInCheckItem> list = checkInInfo.getList();
        // Three parallel arrays map list index 0, 1, 2 to the first, second and third tier rows.
        TextView[] signPrizesStatusTvs = new TextView[]{signPrizesStatusOneTv, signPrizesStatusTwoTv, signPrizesStatusThreeTv};
        TextView[] signPrizesTvs = new TextView[]{signPrizesStatusOneName, signPrizesStatusTwoName, signPrizesStatusThreeName};
        TextView[] ruleTvs = new TextView[]{signPrizesStatusOneRule, signPrizesStatusTwoRule, signPrizesStatusThreeRule};
        // The list must hold at most three items, or index 3 throws
        // ArrayIndexOutOfBoundsException; with fewer items, the unused rows keep their layout
        // defaults.
        for (int i = 0; i < list.size(); i++) {
            // An obtained tier shows "已获得" (obtained) in light grey #cccccc, and an unobtained one
            // shows "未获得" (not obtained) in blue #69afff.
            signPrizesStatusTvs[i].setText(list.get(i).isUsered() ? "已获得" : "未获得");
            signPrizesStatusTvs[i].setTextColor(list.get(i).isUsered() ? Color.parseColor("#cccccc") : Color.parseColor("#69afff"));
            signPrizesTvs[i].setText(list.get(i).getName());
            ruleTvs[i].setText(list.get(i).getUserRole());
        }
    }
}
