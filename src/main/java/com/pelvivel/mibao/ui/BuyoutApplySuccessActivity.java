/*
 * Screen shown after a buyout application succeeds, offering two exits and a header back button.
 * onCreate inflates the layout, binds the annotated fields and the click handler through
 * ButterKnife, and then wires the back button. Binding must come first because initHeadBack reads
 * changeSuccessTitleHv. Each exit starts another screen and then finishes this one, so this page
 * does not stay in the back stack.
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

/*买断申请成功页面*/
public class BuyoutApplySuccessActivity extends BaseActivity {
    @BindView(R.id.change_success_title_hv)
    HeadView changeSuccessTitleHv;
    @BindView(R.id.font_content_tv)
    TextView fontContentTv;
    @BindView(R.id.service_type_tv)
    TextView serviceTypeTv;
    @BindView(R.id.check_order_tv)
    TextView checkOrderTv;
    @BindView(R.id.return_home_tv)
    TextView returnHomeTv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyout_apply_success);
        ButterKnife.bind(this);
        initHeadBack();
    }


    @OnClick({R.id.check_order_tv, R.id.return_home_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.check_order_tv:
                // The bundle carries the int 1 under the key "POSTION", spelled exactly as here,
                // for the list screen being opened.
                Bundle bundle1 = new Bundle();
                bundle1.putInt("POSTION", 1);
                RedirectUtils.startActivity(getActivity(), BuyoutApplyListActivity.class, bundle1);
                RedirectUtils.finishActivity(getActivity());
                break;
            case R.id.return_home_tv:
                RedirectUtils.startActivity(getActivity(), Main.class);
                RedirectUtils.finishActivity(getActivity());
                break;
        }
    }


    /**
     * The header reports several back modes, and only the return icon is acted on, by closing this
     * page. Any other mode is ignored.
     */
    private void initHeadBack() {
        changeSuccessTitleHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode mode, View headBackView) {
                if (mode == HeadView.HeadBackTypeMode.returnIcon) {
                    RedirectUtils.finishActivity(getActivity());
                }
            }
        });
    }
}
