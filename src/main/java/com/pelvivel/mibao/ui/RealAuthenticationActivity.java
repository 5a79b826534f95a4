/*
 * Real-name check form. The submit row is shown only while both the name field and the ID-card
 * field are non-empty; each field's watcher checks its own new text against the other field's
 * current text. Submitting checks both values again, then calls OrderAuthHelper.orderCertCheck.
 * When the launch Bundle's ONLY_CERT flag is true, a callback posts an EventBus event and closes
 * the screen; otherwise the overload without a callback is used. The header's back icon closes the
 * screen.
 */
package com.pelvivel.mibao.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.core.Action0;
import com.cloud.core.logger.Logger;
import com.cloud.core.utils.ToastUtils;
import com.cloud.resources.RedirectUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.helpers.OrderAuthHelper;
import com.pelvivel.mibao.utils.SimpleTextWatcher;
import com.pelvivel.mibao.widgets.InputEditText;

import org.greenrobot.eventbus.EventBus;

public class RealAuthenticationActivity extends BaseActivity {

    @BindView(R.id.head_hv)
    HeadView headHv;
    @BindView(R.id.real_name_et)
    InputEditText realNameEt;
    @BindView(R.id.idcard_et)
    InputEditText idcardEt;
    @BindView(R.id.now_submit_rl)
    RelativeLayout nowSubmitRl;


    private void setupListeners() {
        this.headHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode headBackTypeMode, View view) {
                // Back types other than the return icon are ignored.
                if (headBackTypeMode == HeadView.HeadBackTypeMode.returnIcon) {
                    RedirectUtils.finishActivity(getActivity());
                }
            }
        });

        this.realNameEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s) {
                // The edited field's new text arrives as s, so only the other field is read from
                // its view.
                String identityCardNumber = idcardEt.getText().toString();
                if (TextUtils.isEmpty(s) || TextUtils.isEmpty(identityCardNumber)) {
                    nowSubmitRl.setVisibility(View.GONE);
                } else {
                    nowSubmitRl.setVisibility(View.VISIBLE);
                }
            }
        });

        this.idcardEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s) {
                String realName = realNameEt.getText().toString();
                // Same visibility rule as the name watcher, with the two fields' roles swapped.
                if (TextUtils.isEmpty(s) || TextUtils.isEmpty(realName)) {
                    nowSubmitRl.setVisibility(View.GONE);
                } else {
                    nowSubmitRl.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.real_authentication_view);
        ButterKnife.bind(this);

        setupListeners();
    }

    @OnClick(R.id.now_submit_rl)
    public void onNowSubmitClick(View view) {
        try {
            String realName = realNameEt.getText().toString();
            if (TextUtils.isEmpty(realName)) {
                ToastUtils.showLong(this,"请输入真实姓名");
                return;
            }

            String identityCard = idcardEt.getText().toString();
            if (TextUtils.isEmpty(identityCard)) {
                ToastUtils.showLong(this,"请输入身份证号");
                return;
            }

            OrderAuthHelper authHelper = new OrderAuthHelper();

            // getBooleanBundle reads the launch extras; ONLY_CERT picks the overload that takes a
            // completion callback.
            if (getBooleanBundle("ONLY_CERT")) {
                authHelper.orderCertCheck(this, realName, identityCard, new Action0() {
                    @Override
                    public void call() {
                        // Runs when orderCertCheck invokes the callback: posts the
                        // REALAUTH_USER_ADDRESS_LIST string on the bus, then closes this screen.
                        EventBus.getDefault().post("REALAUTH_USER_ADDRESS_LIST");
                        RedirectUtils.finishActivity(getActivity());
                    }
                });
            } else {
                // With no callback, whatever happens after the check is left to the helper.
                authHelper.orderCertCheck(this, realName, identityCard);
            }
        } catch (Exception e) {
            // Exceptions are only logged; the user sees no message for them.
            Logger.L.error(e);
        }
    }
}
