/*
 * Hosts an H5WebView page under a header bar and answers the callbacks the page raises through
 * H5WebView.H5Callback. Build properties arrive through onBuildCompleted and set the header title,
 * the share button and the back behaviour. onLoadFinished can later switch the activity into
 * article-share mode by rewriting the share key. A share click either opens a share dialog
 * directly or asks the page for a tagged content block, which comes back through getH5TagContent.
 * The authorization and real-name callbacks parse a JSON result and pass it on or post an EventBus
 * string, and the last two close the activity afterwards.
 */
package com.pelvivel.mibao.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloud.basicfun.BaseH5Activity;
import com.cloud.basicfun.h5.H5BuildProperties;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.basicfun.themes.OnHeadConfirmClickListener;
import com.cloud.core.Action;
import com.cloud.core.beans.BaseBean;
import com.cloud.core.logger.Logger;
import com.cloud.core.utils.JsonUtils;
import com.cloud.core.utils.ToastUtils;
import com.cloud.core.utils.ValidUtils;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.x5.OnFinishOrGoBackListener;
import com.cloud.share.content.ShareContent;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.api.CommonApi;
import com.pelvivel.mibao.beans.CertifyResponse;
import com.pelvivel.mibao.beans.JdAuthResult;
import com.pelvivel.mibao.beans.ShareChannelBean;
import com.pelvivel.mibao.components.H5WebView;
import com.pelvivel.mibao.credit.ContentType;
import com.pelvivel.mibao.helpers.OrderAuthHelper;
import com.pelvivel.mibao.icons.MibaoIcon;
import com.pelvivel.mibao.utils.CommonHelper;
import com.pelvivel.mibao.utils.ShareDialogs;
import com.tencent.smtt.sdk.WebView;

import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class H5WebViewActivity extends BaseH5Activity implements H5WebView.H5Callback {

    @BindView(R.id.h5_title_hv)
    HeadView h5TitleHv;
    @BindView(R.id.head_split_line_v)
    View headSplitLineV;
    @BindView(R.id.h5_wv)
    H5WebView h5Wv;
    /**
     * Filled by onBuildCompleted and read by initHeadView and every callback without a null check,
     * so it must be set before initHeadView runs.
     */
    private H5BuildProperties buildProperties = null;
    /**
     * Numeric article id cut from a discoverInfo URL; only used while isArticleShare is true.
     */
    private String articleId = "";
    /**
     * Switched on by onLoadFinished once an article URL is recognised and never switched off here,
     * so later pages keep article sharing.
     */
    private boolean isArticleShare = false;
    private boolean launchAppReceived;

    @Override
    protected void onBuildCompleted(H5BuildProperties buildProperties) {
        this.buildProperties = buildProperties;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h5_view);
        ButterKnife.bind(this);
        h5Wv.setOnH5Calls(this);
        h5Wv.setActivity(this);
        super.init(h5Wv);
        // Runs after binding and super.init because it reads both h5Wv and buildProperties.
        initHeadView();

    }

    private void initHeadView() {
        h5TitleHv.setBackVisibility(HeadView.HeadBackTypeMode.returnIcon, View.VISIBLE);
        TextView headRightTv = (TextView) h5TitleHv.findViewById(R.id.submit_tv);
        headRightTv.setCompoundDrawablesWithIntrinsicBounds(CommonHelper.getFontDrawable(getActivity(), MibaoIcon.ico_share, R.color.color_555555, 17), null, null, null);
        h5TitleHv.setSubjectText(buildProperties.getTitle());
        // With no share key the share button starts hidden; a later successful load in
        // onLoadFinished may show it again.
        if (TextUtils.isEmpty(buildProperties.getShareKey())) {
            h5TitleHv.setConfirmVisibility(HeadView.HeadConfirmTypeMode.Confirm, View.GONE);
        }
        h5TitleHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode headBackTypeMode, View backView) {
                if (HeadView.HeadBackTypeMode.returnIcon == headBackTypeMode) {
                    // The web view either steps back in its history or reports through the
                    // listener; when canFinish is true the activity closes only if level return is
                    // off, and when it is false the activity closes straight away.
                    h5Wv.finishOrGoBack(getActivity(), false, new OnFinishOrGoBackListener() {
                        @Override
                        public void onFinishOrGoBack(boolean canFinish) {
                            if (canFinish) {
                                if (!buildProperties.isLevelReturn())
                                    RedirectUtils.finishActivity(getActivity());
                            } else {
                                RedirectUtils.finishActivity(getActivity());
                            }
                        }
                    });
                }
            }
        });
        h5TitleHv.setOnHeadConfirmClickListener(new OnHeadConfirmClickListener() {
            @Override
            public void onConfirmClick(HeadView.HeadConfirmTypeMode confirmTypeMode, View confirmView) {
                if (confirmTypeMode == HeadView.HeadConfirmTypeMode.Confirm) {
                    // Three share paths: article mode shares by article id, the IS_URL launch flag
                    // asks the page for its mibaoShareContent block (answered later in
                    // getH5TagContent), and anything else shares the current share key as other
                    // content.
                    if (isArticleShare) {
                        ShareDialogs.showShareWebDialog(getActivity(), buildProperties.getShareKey(), ContentType.article, articleId);
                    } else if (getBooleanBundle("IS_URL")) {
                        h5Wv.getH5TagContent("mibaoShareContent");
                    } else {
                        ShareDialogs.showShareWebDialog(getActivity(), buildProperties.getShareKey(), ContentType.other, "");
                    }

                }
            }
        });
    }

    @Override
    public void getH5TagContent(String tagStr) {
        // An empty tag means the page gave no share block, so the build URL is shared under the
        // share key instead.
        if (TextUtils.isEmpty(tagStr)) {
            ShareDialogs.showShareWebDialog(getActivity(), buildProperties.getShareKey(), ContentType.h5, buildProperties.getUrl());
        } else {
            ShareChannelBean shareChannel = JsonUtils.parseT(tagStr, ShareChannelBean.class);
            ShareContent shareContent = new ShareContent();
            shareContent.setTitle(shareChannel.getTitle());
            shareContent.setLogo(shareChannel.getImage());
            shareContent.setH5url(shareChannel.getUrl());
            shareContent.setContent(shareChannel.getContent());
            // When the page asks for it, the integral request is sent with the page's activity
            // flag before the dialog opens.
            if (shareChannel.isReqShare()) {
                new CommonApi().shareReceiveIntegral(getActivity(), shareChannel.getActivityFlag());
            }
            ShareDialogs.showShareDialog(getActivity(), shareContent, ContentType.h5, shareChannel.getUrl());
        }
    }


    @Override
    public void jdAuthCall(String tagStr) {
        JdAuthResult authResult = JsonUtils.parseT(tagStr, JdAuthResult.class);
        // Only the exact code string "200" counts as success; the access token is then verified,
        // and a good verification posts a fixed EventBus string while a failed one shows its
        // message and closes the activity.
        if (TextUtils.equals(authResult.getCode(), "200")) {
            new OrderAuthHelper().requestJdAuthVerify(this, authResult.getAccessToken(), new Action<BaseBean>() {
                @Override
                public void call(BaseBean result) {
                    if (TextUtils.equals(result.getCode(), "200")) {
                        EventBus.getDefault().post("19717f6378fb4b5c8c1dcdbb7750465f");
                    } else {
                        ToastUtils.showLong(getActivity(), result.getMessage());
                        RedirectUtils.finishActivity(getActivity());
                    }
                }
            });
        } else {
            ToastUtils.showLong(this, authResult.getMessage());
        }
    }


    @Override
    public void onLoadFinished(WebView view, boolean isSuccess, int errorCode, String message, String url) {
        if (isSuccess) {
            // For ".../discoverInfo/42?from=x" the text after "discoverInfo/" is "42?from=x",
            // which is matched against a leading-digits pattern; a non-empty match turns on
            // article sharing, shows the button and sets the share key to "article/" plus the id.
            if (url.contains("discoverInfo")) {
                String sub1 = "discoverInfo/";
                int startIndex = url.indexOf(sub1);
                String detailId = url.substring(startIndex + sub1.length());
                detailId = ValidUtils.matche("^[\\d]+", detailId);
                if (!TextUtils.isEmpty(detailId)) {
                    isArticleShare = true;
                    articleId = detailId;
                    h5TitleHv.setConfirmVisibility(HeadView.HeadConfirmTypeMode.Confirm, View.VISIBLE);
                    buildProperties.setShareKey("article/" + detailId);
                }

            } else if (buildProperties.isHideShare()) {
                h5TitleHv.setConfirmVisibility(HeadView.HeadConfirmTypeMode.Confirm, View.GONE);
            } else {
                h5TitleHv.setConfirmVisibility(HeadView.HeadConfirmTypeMode.Confirm, View.VISIBLE);
            }
        }
    }

    @Override
    public void onHeadLineColor(boolean isHeadLine) {
        // Only ever turns the split line on; false leaves its current visibility unchanged.
        if (isHeadLine) {
            headSplitLineV.setVisibility(View.VISIBLE);
            headSplitLineV.setBackgroundResource(R.color.color_e6e6e6);
        }
    }

    @Override
    public void openAliAuth(String certifyResult) {
        try {
            // The result arrives URL-encoded, so it is decoded as UTF-8 before JSON parsing.
            certifyResult = URLDecoder.decode(certifyResult, "utf-8");
            CertifyResponse response = JsonUtils.parse(certifyResult, CertifyResponse.class);
            new OrderAuthHelper().admittanceResult(getActivity(), response);
        } catch (Exception ex) {
            Logger.L.error(ex);
        } finally {
            // Runs after success and after any exception, so the activity always closes once an
            // Ali auth result arrives.
            RedirectUtils.finishActivity(getActivity());
        }
    }

    @Override
    public void onTitle(String title) {
        // A title from the build properties wins; the page title, clipped by the web view, is used
        // only when that title is empty.
        if (TextUtils.isEmpty(buildProperties.getTitle()))
            h5TitleHv.setSubjectText(h5Wv.clipTitle(title));
    }

    @Override
    public void realNameCallback(String resultStr) {
        try {
            resultStr = URLDecoder.decode(resultStr, "utf-8");
            CertifyResponse response = JsonUtils.parse(resultStr, CertifyResponse.class);
            // Success needs code "200" and an admittance value other than "N", so a missing
            // admittance value still counts as success; anything else opens the failure screen
            // with its buttons shown.
            if (TextUtils.equals(response.getCode(), "200") && !TextUtils.equals(response.getIsAdmittance(), "N")) {
                EventBus.getDefault().post("REFRESH_USER_ADDRESS_LIST");
            } else {
                InfoEvaluationFailActivity.startInfoEvaluationFailActivity(getActivity(), response.getMessage(), true);
            }
        } catch (Exception ex) {
            Logger.L.error(ex);
        } finally {
            // As in openAliAuth, the activity closes whatever the outcome, parse failures
            // included.
            RedirectUtils.finishActivity(getActivity());
        }
    }

    /**
     * Receives String events on the main thread; only "LaunchActivityAppActivity.2" has an effect,
     * setting launchAppReceived.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String eventString) {

        try {
            if (TextUtils.equals(eventString, "LaunchActivityAppActivity.2")) {
                launchAppReceived = true;
            }
        } catch (Exception e) {
            Logger.L.error(e);
        }
    }


}
