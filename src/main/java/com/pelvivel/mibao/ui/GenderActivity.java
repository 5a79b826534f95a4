package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cloud.basicfun.BaseActivity;
import com.cloud.resources.dialog.LoadingDialog;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.api.AccountRepository;
import com.pelvivel.mibao.beans.CreditInfo;
import com.pelvivel.mibao.cache.UserCacheManager;
import com.pelvivel.mibao.cache.UserInfo2;

/**
 * 性别: the gender shown under "GENDER" is marked; a tap saves the other one on the server, keeps
 * it in the cached user and returns RESULT_OK (PersonalInfoActivity reads it from the cache).
 */
public class GenderActivity extends BaseActivity {
    private TextView maleTv;
    private TextView femaleTv;

    private LoadingDialog loadingDialog = new LoadingDialog();
    /**
     * The label text of the last tapped option. It reaches the cache only after the server accepts
     * it.
     */
    private String gender;

    private AccountRepository userApi = new AccountRepository() {
        @Override
        protected void onUserInfoModified(CreditInfo result) {
            // The cache is updated only after the server accepts. It stores the label text, the
            // same string onCreate compares against.
            UserInfo2 info = UserCacheManager.getDefault().getCacheUserInfo(getActivity());
            info.setGender(gender);
            UserCacheManager.getDefault().setCacheUserInfo(getActivity(), info);
            // RESULT_OK tells the caller to reread the gender from the cache.
            setResult(Activity.RESULT_OK);
            finish();
        }

        @Override
        protected void onRequestCompleted() {
            loadingDialog.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender);
        maleTv = (TextView) findViewById(R.id.male_tv);
        femaleTv = (TextView) findViewById(R.id.female_tv);
        View.OnClickListener pick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGenderClick(v);
            }
        };
        maleTv.setOnClickListener(pick);
        femaleTv.setOnClickListener(pick);
        String current = getStringBundle("GENDER");
        // An option is marked only if "GENDER" equals its label text exactly. A missing or
        // different value marks neither.
        maleTv.setSelected(TextUtils.equals(current, maleTv.getText()));
        femaleTv.setSelected(TextUtils.equals(current, femaleTv.getText()));
    }

    private void onGenderClick(View view) {
        // The label text itself is what gets sent and cached.
        gender = ((TextView) view).getText().toString();
        loadingDialog.showDialog(this, R.string.submiting_just, null);
        // The first argument is sent as "sex"; the empty avatar url is left out of the request.
        userApi.modifyUserInfo(this, gender, "");
    }
}
