/*
 * Renders the settings screen and handles its actions: opening the about and feedback pages,
 * clearing the app cache, dialling the contact number, checking for a new version, and logging
 * out. onCreate inflates the layout, binds the annotated view fields, then calls initViews, which
 * fills in the cache size, contact number, new-version marks and version name. Each click handler
 * is wired through the @OnClick annotations. Clearing the cache goes through a confirm dialog
 * whose handler shares cacheUtils and cacheSizeTv with initViews.
 */
package com.pelvivel.mibao.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.basicfun.update.VersionUpdateProperties;
import com.cloud.core.cache.RxCache;
import com.cloud.core.enums.DialogButtonsEnum;
import com.cloud.core.events.ClickEvent;
import com.cloud.core.logger.Logger;
import com.cloud.core.utils.AppCacheUtils;
import com.cloud.core.utils.PathsUtils;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.enums.MsgBoxClickButtonEnum;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.cache.UserCacheManager;
import com.pelvivel.mibao.components.stats.AnalyticsManager;
import com.pelvivel.mibao.config.ServerConfigManager;
import com.pelvivel.mibao.utils.CommonHelper;
import com.pelvivel.mibao.utils.RefreshEvents;
import com.pelvivel.mibao.widgets.ServiceMessageBox;

import java.text.DecimalFormat;
import java.util.Random;

/**
 * 设置列表页
 */
public class SettingActivity extends BaseActivity {
    /**
     * Shared by initViews, which reads the cache size, and the dialog handler, which clears the
     * cache.
     */
    private AppCacheUtils cacheUtils = new AppCacheUtils();
    /**
     * Confirm/cancel dialog reused for each clear request; onClearCacheClick sets its text and tag
     * before showing it, so the handler only ever sees the state from the latest click.
     */
    private ServiceMessageBox clearCacheDialog = new ServiceMessageBox() {
        @Override
        public boolean onItemClickListener(View view, MsgBoxClickButtonEnum clickButton, String tag, Object data) {
            try {
                // Acts only when the tag is "clearcache", the same string onClearCacheClick passes
                // to setTarget; any other tag falls through and just returns true.
                if (TextUtils.equals(tag, "clearcache")) {
                    if (clickButton == MsgBoxClickButtonEnum.Confirm) {
                        cacheUtils.clearAllCache(SettingActivity.this);
                        // The label is set directly instead of re-measured, so after clearing it
                        // reads "0 MB" rather than the "0.00 MB" form initViews would produce.
                        cacheSizeTv.setText("0 MB");
                        // Clearing all cache also wipes stored user data, so bridgingCache is
                        // called right after to restore the user cache for this activity.
                        UserCacheManager.getDefault().bridgingCache(SettingActivity.this.getActivity());
                        this.dismiss();
                    }
                }
            } catch (Exception ex) {
                Logger.L.error(ex);
            }
            return true;
        }
    };
    @BindView(R.id.head_hv)
    HeadView headHv;
    @BindView(R.id.about_ll)
    LinearLayout aboutLl;
    @BindView(R.id.feedback_ll)
    LinearLayout feedbackLl;
    @BindView(R.id.cache_size_tv)
    TextView cacheSizeTv;
    @BindView(R.id.clear_cache_ll)
    LinearLayout clearCacheLl;
    @BindView(R.id.contact_tel_tv)
    TextView contactTelTv;
    @BindView(R.id.contact_tell_ll)
    LinearLayout contactTellLl;
    @BindView(R.id.public_number_tv)
    TextView publicNumberTv;
    @BindView(R.id.public_number_ll)
    LinearLayout publicNumberLl;
    @BindView(R.id.app_version_tv)
    TextView appVersionTv;
    @BindView(R.id.version_remind_mark_v)
    View versionRemindMarkV;
    @BindView(R.id.curr_version_right_iv)
    ImageView currVersionRightIv;
    @BindView(R.id.app_version_ll)
    LinearLayout appVersionLl;
    @BindView(R.id.logout_btn)
    Button logoutBtn;
    @BindView(R.id.feedback_view)
    View feedbackView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_view);
        // Must run after setContentView so the ids exist, and before initViews, which reads the
        // bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Runs once from onCreate, so the cache size, new-version marks and version name are not
     * refreshed when the screen resumes.
     */
    private void initViews() {
        headHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode headBackTypeMode, View view) {
                // Only the return-icon back mode closes the screen; other head-back modes are
                // ignored here.
                if (HeadView.HeadBackTypeMode.returnIcon == headBackTypeMode)
                    RedirectUtils.finishActivity(SettingActivity.this.getActivity());
            }
        });
        // The feedback row and its divider view are hidden together whenever the user cache is
        // reported empty, so feedback can only be reached with cached user info.
        if (UserCacheManager.getDefault().isEmptyCache(this)) {
            feedbackLl.setVisibility(View.GONE);
            feedbackView.setVisibility(View.GONE);
        } else {
            feedbackLl.setVisibility(View.VISIBLE);
            feedbackView.setVisibility(View.VISIBLE);
        }
        long cacheSize = cacheUtils.getCacheSize(this);
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//格式化小数
        // Bytes are divided by 1024 twice to get MB. For example, 5,242,880 bytes gives "5.00 MB",
        // and 1,572,864 gives "1.50 MB".
        cacheSizeTv.setText(String.format("%s MB", decimalFormat.format(cacheSize / 1024.0 / 1024.0)));//返回的是String类型的
        contactTelTv.setText("400-000-0000");
        // The arrow and the reminder dot are always shown or hidden together.
        if (CommonHelper.isHasNewVersion()) {
            currVersionRightIv.setVisibility(View.VISIBLE);
            versionRemindMarkV.setVisibility(View.VISIBLE);
        } else {
            currVersionRightIv.setVisibility(View.GONE);
            versionRemindMarkV.setVisibility(View.GONE);
        }
        String appVersionName = RxCache.getCacheData(getActivity(), "VERSION_NAME");
        // Prefixes "v" to the cached name, so "1.2.0" shows as "v1.2.0"; a null value would show
        // as "vnull".
        appVersionTv.setText(String.format("%s%s", "v", appVersionName));
    }

    @OnClick(R.id.about_ll)
    public void onAboutClick(View view) {
        RedirectUtils.startActivity(this, AboutActivity.class);
    }

    @OnClick(R.id.feedback_ll)
    public void onFeedbackClick(View view) {
        RedirectUtils.startActivity(this, FeedbackActivity.class);
    }

    @OnClick(R.id.clear_cache_ll)
    public void onClearCacheClick(View view) {
        // Repeated taps on the same view id within the fast-click window are dropped, so the
        // dialog is not opened twice.
        if (ClickEvent.isFastDoubleClick(view.getId())) {
            return;
        }
        clearCacheDialog.setContent("确定清除缓存数据吗?");
        clearCacheDialog.setTarget("clearcache");
        clearCacheDialog.show(this, DialogButtonsEnum.ConfirmCancel);
    }

    @OnClick(R.id.contact_tell_ll)
    public void onContactTelClick(View view) {
        RedirectUtils.callTel(getActivity(), "400-000-0000");
    }

    @OnClick(R.id.app_version_ll)
    public void onAppVersionClick(View view) {
        VersionUpdateProperties versionUpdateProperties = new VersionUpdateProperties();
        versionUpdateProperties.setActivity(this);
        versionUpdateProperties.setAppIcon(R.drawable.mibao_icon);
        versionUpdateProperties.setIsAutoUpdate(false);
        // The check endpoint is built by joining the configured API base URL with
        // "index/versionCheck"; auto-update is off, so the check runs only from this tap.
        versionUpdateProperties.setCheckUpdateUrl(PathsUtils.combine(ServerConfigManager.getInstance().getBasicConfigBean().getApiUrl(), "index/versionCheck"));
        updateFlow.checkVersionUpdate(versionUpdateProperties);
    }

    /**
     * Clears cached user info before sending the login refresh and opening the login screen, so
     * both already see the logged-out state; this screen is finished last.
     */
    @OnClick(R.id.logout_btn)
    public void onLogoutClick(View view) {
        UserCacheManager.getDefault().clearCacheUserInfo(this);
        RefreshEvents.loginRefresh(this);
        RedirectUtils.startActivity(getActivity(), LoginActivity.class);
        AnalyticsManager.getInstance().onProfileSignOff();
        // Sets the push alias to an empty string, passing a random int from 0 to 99 as the
        // sequence argument.
        JPushInterface.setAlias(getActivity(), new Random().nextInt(100), "");
        RedirectUtils.finishActivity(getActivity());
    }
}
