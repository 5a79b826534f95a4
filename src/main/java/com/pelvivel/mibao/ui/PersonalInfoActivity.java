/*
 * Shows and edits the signed-in user's profile. The screen fills at once from the cached user,
 * then shows a loading dialog while fresh details are fetched. Changing the avatar runs through a
 * chain of anonymous helpers. The option popup opens the image picker, the picked file is
 * previewed and uploaded, and the upload URL is sent to the profile update. A successful update
 * writes the new avatar into the cache and fires a login refresh. Gender edits come back through
 * request code 1000, and logout clears the cache before the screen closes.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.beans.SelectImageProperties;
import com.cloud.basicfun.dialogs.ImageSelectDialog;
import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.basicfun.oss.UploadUtils;
import com.cloud.core.ObjectJudge;
import com.cloud.core.beans.CmdItem;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.utils.PixelUtils;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.dialog.LoadingDialog;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.api.AccountRepository;
import com.pelvivel.mibao.cache.UserCacheManager;
import com.pelvivel.mibao.cache.UserInfo2;
import com.pelvivel.mibao.beans.CreditInfo;
import com.pelvivel.mibao.components.stats.AnalyticsManager;
import com.pelvivel.mibao.credit.UploadType;
import com.pelvivel.mibao.dialogs.CommandPopupDialog;
import com.pelvivel.mibao.utils.CommonHelper;
import com.pelvivel.mibao.utils.RefreshEvents;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人信息
 */

public class PersonalInfoActivity extends BaseActivity {

    @BindView(R.id.personal_ll)
    LinearLayout personalLl;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.portrait_riv)
    RoundedImageView portraitRiv;
    @BindView(R.id.portrait_ll)
    LinearLayout portraitLl;
    @BindView(R.id.nick_tv)
    TextView nickTv;
    @BindView(R.id.nick_ll)
    LinearLayout nickLl;
    @BindView(R.id.gender_tv)
    TextView genderTv;
    @BindView(R.id.gender_ll)
    LinearLayout genderLl;
    @BindView(R.id.phone_number_tv)
    TextView phoneNumberTv;
    @BindView(R.id.phone_number_ll)
    LinearLayout phoneNumberLl;
    @BindView(R.id.password_state_tv)
    TextView passwordStateTv;
    @BindView(R.id.password_ll)
    LinearLayout passwordLl;
    @BindView(R.id.address_ll)
    LinearLayout addressLl;
    @BindView(R.id.setting_tv)
    TextView settingTv;
    @BindView(R.id.logout_tv)
    TextView logoutTv;

    /**
     * Shown by initUserInfo; dismissed when the profile request completes and again on back press.
     */
    private LoadingDialog loadingDialog = new LoadingDialog();
    /**
     * 头像提示框
     */
    private CommandPopupDialog portraitOptionsDialog = new CommandPopupDialog() {
        @Override
        public void onItemListener(View view, CmdItem cmdItem) {
            // Limits the picker to one image with a size cap of 1024, in whatever unit
            // ImageSelectDialog uses.
            imageSelectDialog.setMaxFileSize(1024);
            imageSelectDialog.setMaxSelectNumber(1);
            // The camera command turns taking pictures on and the album command turns it off;
            // cropping is off in both.
            if (TextUtils.equals(cmdItem.getCommandId(), cameraCommandId)) {
                imageSelectDialog.setShowTakingPictures(true);
                imageSelectDialog.setTailoring(false);
            } else if (TextUtils.equals(cmdItem.getCommandId(), albumCommandId)) {
                imageSelectDialog.setShowTakingPictures(false);
                imageSelectDialog.setTailoring(false);
            }
            // An unrecognized command id still opens the picker, keeping whatever capture setting
            // was used last.
            imageSelectDialog.show(PersonalInfoActivity.this.getActivity());
        }
    };

    /**
     * 选择照片窗口
     */
    private ImageSelectDialog imageSelectDialog = new ImageSelectDialog() {
        @Override
        protected void onSelectCompleted(List<SelectImageProperties> list, Object obj) {
            // A null or empty selection does nothing; when several images come back, only the
            // first is used.
            if (!ObjectJudge.isNullOrEmpty(list)) {
                SelectImageProperties value = list.get(0);
                File file = new File(value.getImagePath());
                // The preview corner radius is half of 44dp, making the corners fully round at
                // that size. For example, 44dp at density 2 gives 88px and a radius of 44px.
                int defRibs = PixelUtils.dip2px(PersonalInfoActivity.this.getActivity(), 44);
                // The local file is shown right away, before the upload finishes, so the avatar
                // changes even if the upload later fails.
                GlideProcess.loadRadius(PersonalInfoActivity.this.getActivity(), ImgRuleType.GeometricRoundedCornersForWidth, file.getAbsolutePath(), defRibs / 2, R.mipmap.def_round_icon_2, portraitRiv);
                uploadUtils.setCount(1);
                // The file is uploaded to the head-image URL with an empty extra string and index
                // 0, matching the single upload count set just above.
                uploadUtils.upload(PersonalInfoActivity.this.getActivity(), value.getImageFileName(), file, UploadType.headImg.getUrl(), "", 0);
            }
        }

    };

    /**
     * 图片上传工具
     */
    private UploadUtils uploadUtils = new UploadUtils() {
        @Override
        protected void onUploadSuccess(int curIndex, String saveUrl, String saveObjectKey, Object obj) {
            // Sends the uploaded image URL as the second argument with an empty first argument;
            // the server's reply arrives in onUserInfoModified.
            userInfoPresenter.modifyUserInfo(PersonalInfoActivity.this.getActivity(), "", saveUrl);
        }
    };


    /**
     * 用户信息
     */
    private AccountRepository userInfoPresenter = new AccountRepository() {

        @Override
        protected void onRequestCompleted() {
            // Runs for the fetch started in initUserInfo and dismisses its loading dialog.
            loadingDialog.dismiss();
        }

        @Override
        protected void onUserInfoLoaded(CreditInfo userInfo) {
            CreditInfo body = userInfo.getData();
            // A response with no data leaves the cached values already shown in place.
            if (body == null) {
                return;
            }
            CommonHelper.bindAvartarView(portraitRiv, PixelUtils.dip2px(PersonalInfoActivity.this.getActivity(), 44), body.getHeadImageUrl());
            nickTv.setText(body.getName());
            genderTv.setText(body.getSex());
            phoneNumberTv.setText(body.getPhone());
        }

        @Override
        protected void onUserInfoModified(CreditInfo userInfo) {
            // The cache is touched only when both the response and its data are present.
            if (userInfo == null) {
                return;
            }
            CreditInfo body = userInfo.getData();
            if (body != null) {
                UserInfo2 info = UserCacheManager.getDefault().getCacheUserInfo(PersonalInfoActivity.this.getActivity());
                // Only the cached avatar is replaced; the other cached fields are written back
                // unchanged.
                info.setLitpic(body.getHeadImageUrl());
                UserCacheManager.getDefault().setCacheUserInfo(PersonalInfoActivity.this.getActivity(), info);
                CommonHelper.bindAvartarView(portraitRiv, PixelUtils.dip2px(PersonalInfoActivity.this.getActivity(), 44), body.getHeadImageUrl());
                // Tells other screens that the logged-in user's data changed, so they can redraw
                // the new avatar.
                RefreshEvents.loginRefresh(PersonalInfoActivity.this.getActivity());
            }
        }


    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_info_view);
        ButterKnife.bind(this);
        // Runs after binding, because initUserInfo writes into the bound views.
        initUserInfo();
    }

    private void initUserInfo() {
        UserInfo2 info = UserCacheManager.getDefault().getCacheUserInfo(this);
        // Cached values fill the screen at once, and the request below then overwrites the avatar,
        // nickname, gender and phone.
        CommonHelper.bindAvartarView(portraitRiv, PixelUtils.dip2px(this, 44), info.getLitpic());
        nickTv.setText(info.getUsername());
        // A user who is not registered has no password yet, so the row reads "not set" instead of
        // "change password"; onPasswordClick branches on the same flag.
        if (!UserCacheManager.getDefault().getCacheUserInfo(this).isRegist()) {
            passwordStateTv.setText("未设置");
        } else {
            passwordStateTv.setText("修改密码");
        }
        loadingDialog.showDialog(this, R.string.loading_just, null);
        userInfoPresenter.requestUserInfo(this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1000 is the request code used in onGenderClick, and the new gender is read back
        // from the user cache. Any other code, or code 1000 without RESULT_OK, is passed on to the
        // image picker.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            genderTv.setText(UserCacheManager.getDefault().getCacheUserInfo(this).getGender());
        } else {
            imageSelectDialog.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Also dismisses the loading dialog in case the user leaves while the profile request is
        // still pending.
        loadingDialog.dismiss();
    }

    @OnClick(R.id.back_tv)
    public void onBackClicked() {
        RedirectUtils.finishActivity(getActivity());
    }

    @OnClick(R.id.portrait_ll)
    public void onPortraitClick(View view) {
        // The clicked row is passed in as the popup's anchor view.
        portraitOptionsDialog.show(this, view);
    }

    @OnClick(R.id.gender_ll)
    public void onGenderClick(View view) {
        Bundle bundle = new Bundle();
        // The gender shown now is sent under "GENDER"; request code 1000 must match the check in
        // onActivityResult.
        bundle.putString("GENDER", genderTv.getText().toString());
        RedirectUtils.startActivityForResult(this, GenderActivity.class, bundle, 1000);
    }

    @OnClick(R.id.password_ll)
    public void onPasswordClick(View view) {
        if (!UserCacheManager.getDefault().getCacheUserInfo(this).isRegist()) {
            //设置密码
            SettingPasswordActivity.startSettingPasswordActivity(this, false);
        } else {
            //修改密码
            RedirectUtils.startActivity(this, ModifyPasswordActivity.class);
        }
    }

    @OnClick(R.id.address_ll)
    public void onAddressLlClicked() {
        AddressManagerActivity.startAddressManagerActivity(getActivity());
    }

    @OnClick(R.id.setting_tv)
    public void onSettingTvClicked() {
        RedirectUtils.startActivity(getActivity(), SettingActivity.class);
    }

    @OnClick(R.id.logout_tv)
    public void onLogoutTvClicked() {
        // Clears the cached user first, so the refresh below and any listener of it see a
        // logged-out state.
        UserCacheManager.getDefault().clearCacheUserInfo(this);
        RefreshEvents.loginRefresh(this);
        AnalyticsManager.getInstance().onProfileSignOff();
        // Sets an empty push alias, using a random sequence number from 0 to 99.
        JPushInterface.setAlias(getActivity(), new Random().nextInt(100), "");
        RedirectUtils.finishActivity(getActivity());
        // A fixed string is posted on the default EventBus after the screen is asked to finish,
        // for any subscriber that takes a String event.
        EventBus.getDefault().post("13800000000");
    }

}
