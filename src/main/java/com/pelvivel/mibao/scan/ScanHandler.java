/*
 * Interprets scanned QR text and routes it to a web page, a merchant scan rule or a subclass
 * callback. parsingScanRule sends plain URLs to urlHandler, sends redirect URLs and encrypted
 * codes to configLoader, and handles JSON codes by their st field. Results arrive asynchronously
 * in the two loaders' onConfigLoaded callbacks, which open the page, check the rule in
 * handleScanConfig or call onScanComplete. Subclasses override the three empty hooks, and
 * messageBox closes the stored activity on Confirm.
 */
package com.pelvivel.mibao.scan;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.cloud.basicfun.utils.OkRxCachePool;
import com.cloud.core.encrypts.CipherTextCode;
import com.cloud.core.enums.DialogButtonsEnum;
import com.cloud.core.enums.RuleParams;
import com.cloud.core.logger.Logger;
import com.cloud.core.utils.AppInfoUtils;
import com.cloud.core.utils.ConvertUtils;
import com.cloud.core.utils.JsonUtils;
import com.cloud.core.utils.ToastUtils;
import com.cloud.core.utils.ValidUtils;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.dialog.BaseMessageBox;
import com.cloud.resources.enums.MsgBoxClickButtonEnum;
import com.pelvivel.mibao.MibaoApplication;
import com.pelvivel.mibao.beans.AppConfig;
import com.pelvivel.mibao.beans.ScanInfo;
import com.pelvivel.mibao.config.MibaoConfigManager;
import com.pelvivel.mibao.ui.H5WebViewActivity;

public class ScanHandler {
    private Activity activity = null;

    /**
     * Receives sc from a JSON code whose st is "fh", after the scan flag has been put in the cache
     * pool.
     */
    protected void onScanCodeParsed(String scanCode) {

    }

    /**
     * State is false for unusable input or an exception. It is true when a loader failed or the
     * URL did not pass its rules.
     */
    protected void onScanComplete(boolean state) {

    }

    /**
     * Receives a rule whose app id matches this client and whose minimum version the installed
     * build meets.
     */
    protected void onScanRuleLoaded(ScanResult rule) {

    }

    private UrlFilter urlHandler = new UrlFilter() {
        @Override
        protected void onConfigLoaded(Activity activity, boolean state, UrlRules rules) {
            if (state) {
                // The URL opens in H5WebViewActivity only if it passes the loaded URL rules; the
                // scanning activity is then closed.
                boolean isValid = this.urlValid(getUrl(), rules);
                if (isValid) {
                    H5WebViewActivity.startActivityForUrl(activity, H5WebViewActivity.class,
                            getUrl(), "");
                    RedirectUtils.finishActivity(activity);
                } else {
                    ToastUtils.showLong(activity, "二维码地址不符");
                    onScanComplete(true);
                }
            } else {
                onScanComplete(true);
            }
        }
    };

    private ScanConfigLoader configLoader = new ScanConfigLoader() {
        @Override
        protected void onConfigLoaded(Activity activity, boolean state, ScanResult result) {
            if (state) {
                handleScanConfig(activity, result);
            } else {
                onScanComplete(true);
            }
        }
    };

    private BaseMessageBox messageBox = new BaseMessageBox() {
        @Override
        public boolean onItemClickListener(View itemView, MsgBoxClickButtonEnum btnType, String target, Object what) {

            // Both prompts shown by this class use these targets, and confirming either one closes
            // the scanning activity. Any other click only returns true.
            if (TextUtils.equals(target, "scan_update_app")
                    || TextUtils.equals(target, "scan_match_client")) {
                if (btnType == MsgBoxClickButtonEnum.Confirm) {
                    if (activity != null) {
                        RedirectUtils.finishActivity(activity);
                    }
                }
            }
            return true;
        }
    };

    private void handleScanConfig(final Activity activity, final ScanResult result) {
        try {
            ScanParams params = result.getRuleParames();
            AppConfig config = MibaoConfigManager.getInstance().getMbConfig();

            // The rule must be for this client's merchant app id. Otherwise the cached rule is
            // dropped and the user is told to scan with the merchant client.
            if (TextUtils.equals(params.getAppId(), config.getMerAppId())) {
                PackageInfo packageInfo = AppInfoUtils.getPackageInfo(MibaoApplication.getInstance());
                // If the rule needs a newer build, it is removed from the cache so the next scan
                // fetches it again, and the user is asked to update. For example, a minVersion of
                // 20 with an installed versionCode of 18 shows the prompt.
                if (packageInfo.versionCode < params.getMinVersion()) {
                    configLoader.cleanCache(activity);

                    messageBox.setShowClose(false);
                    messageBox.setShowTitle(false);
                    messageBox.setContentGravity(Gravity.CENTER);
                    messageBox.setTarget("scan_update_app");
                    messageBox.setContent("请更新应用至最新版!");
                    messageBox.show(activity, DialogButtonsEnum.Confirm);
                } else {
                    ScanInfo scanInfo = new ScanInfo();
                    scanInfo.setScan(true);
                    scanInfo.setMerId(result.getMerId());
                    // Records in the shared cache pool that this session came from a scan, with
                    // the rule's merchant id, before the subclass is notified.
                    OkRxCachePool.getInstance().setCachePool("9deb25b92c2f467ba4ec45d1a5c4a774", scanInfo);

                    onScanRuleLoaded(result);
                }
            } else {
                configLoader.cleanCache(activity);

                messageBox.setShowClose(false);
                messageBox.setShowTitle(false);
                messageBox.setContentGravity(Gravity.CENTER);
                messageBox.setTarget("scan_match_client");
                messageBox.setContent("请使用蜜宝商户端扫码!");
                messageBox.show(activity, DialogButtonsEnum.Confirm);
            }
        } catch (Exception e) {
            // Any exception, such as from null rule params or a null config, ends the scan with
            // state false.
            onScanComplete(false);
            Logger.L.error(e);
        }

    }

    private void parseEncryptedUrl(final Activity activity, final String key, final String scanCode) {
        // The ciphertext is the text after the first "?". Without a "?", or with nothing after it,
        // the scan fails.
        int indexOf = scanCode.indexOf("?");
        if (indexOf < 0) {
            onScanComplete(false);
            return;
        }

        String code = scanCode.substring(indexOf + 1);
        if (TextUtils.isEmpty(code)) {
            onScanComplete(false);
            return;
        }
        String decodingCiphertext = CipherTextCode.decodingCiphertext(key, code);
        if (TextUtils.isEmpty(decodingCiphertext)) {
            onScanComplete(false);
            return;
        }
        // Takes the value of the first pair whose text contains merId. For example, "a=1&merId=35"
        // gives "35", and a pair with no value leaves the id empty.
        String[] params = decodingCiphertext.split("&");
        String merIDString = "";
        for (String param : params) {
            if (param.contains("merId")) {
                String[] merchant = param.split("=");
                if (merchant.length > 1) {
                    merIDString = merchant[1];
                }
                break;
            }
        }

        if (TextUtils.isEmpty(merIDString)) {
            onScanComplete(false);
            return;
        }

        int merId = ConvertUtils.toInt(merIDString);
        // Only a positive merchant id is used as the task id for the rule lookup.
        if (merId <= 0) {
            onScanComplete(false);
            return;
        }

        configLoader.getConfig(activity, merId, "");
    }

    private void loadConfigById(final Activity activity, final String configId) {
        // The config id is passed as merAppId with a task id of 0, so ScanConfigLoader keys the
        // cache by the id's hash.
        configLoader.getConfig(activity, 0, configId);
    }

    public void parsingScanRule(final Activity activity, final String codeText) {
        try {
            this.activity = activity;

            if (TextUtils.isEmpty(codeText)) {
                onScanComplete(false);
            } else {
                /**
                 * 处理传入的字符串
                 * 1、如果是地址，那么解析地址，然后再处理
                 *      1.1、如果地址中含有 merchant/qrcode/redirect/ 字符，那么再解析
                 *      1.2、如果地址中不含 merchant/qrcode/redirect/ 字符，那么根据配置处理
                 * 2、如果是Json格式数据，做处理
                 */

                boolean isUrl = ValidUtils.valid(RuleParams.Url.getValue(), codeText);
                if (isUrl) {
                    String mark = "merchant/qrcode/redirect/";

                    // Looks for the content after merchant/qrcode/redirect/ using the library's
                    // between-tags pattern with an empty end tag. No match means an ordinary URL,
                    // which is checked against the URL rules.
                    String tagCall = String.format(RuleParams.MatchTagBetweenContent.getValue(), mark, "");
                    String configId = ValidUtils.matche(tagCall, codeText);

                    if (TextUtils.isEmpty(configId)) {
                        urlHandler.setUrl(codeText);
                        urlHandler.getConfig(activity);
                    } else {
                        // The id must be letters and digits only. For example, "ab12" is loaded,
                        // while "ab-12" fails.
                        boolean isValidId = ValidUtils.valid("^[a-zA-Z0-9]+$", configId);
                        if (isValidId) {
                            loadConfigById(activity, configId);
                        } else {
                            onScanComplete(false);
                        }
                    }
                } else {
                    // Text that is not a URL is parsed as a JSON QrCodeInfo. If parsing yields
                    // null, the scan ends with state false.
                    QrCodeInfo info = JsonUtils.parseT(codeText, QrCodeInfo.class);
                    if (info == null) {
                        onScanComplete(false);
                    } else {
                        if (TextUtils.isEmpty(info.getSc())) {
                            // An empty sc ends handling here, with no callback.
                            return;
                        }

                        // st is lowercased, so "FH" and "Url" match the same way as "fh" and
                        // "url".
                        info.setSt(info.getSt().toLowerCase());

                        if (TextUtils.equals(info.getSt(), "fh")) {
                            ScanInfo scanInfo = new ScanInfo();
                            scanInfo.setScan(true);
                            OkRxCachePool.getInstance().setCachePool("9deb25b92c2f467ba4ec45d1a5c4a774", scanInfo);
                            onScanCodeParsed(info.getSc());
                        } else if (TextUtils.equals(info.getSt().toLowerCase(), "url")) {
                            urlHandler.setUrl(info.getSc());
                            urlHandler.getConfig(activity);
                        } else if (ConvertUtils.toInt(info.getSt()) == 1) {
                            parseEncryptedUrl(activity, info.getSk(), info.getSc());
                        } else {
                            // Any other st is treated as a code this build does not handle, so the
                            // user is asked to update.
                            configLoader.cleanCache(activity);

                            messageBox.setShowClose(false);
                            messageBox.setShowTitle(false);
                            messageBox.setContentGravity(Gravity.CENTER);
                            messageBox.setTarget("scan_update_app");
                            messageBox.setContent("请更新应用至最新版!");
                            messageBox.show(activity, DialogButtonsEnum.Confirm);
                        }
                    }
                }
            }
        } catch (Exception e) {
            onScanComplete(false);
            Logger.L.error(e);
        }
    }
}
