// Stand-in for the NetEase captcha SDK (com.netease.nis.captcha), which is not served.
package com.netease.nis.captcha;

public interface CaptchaListener {
    void closeWindow();

    void onReady(boolean ret);

    void onValidate(String result, String validate, String message);

    void onError(String message);

    void onCancel();
}
