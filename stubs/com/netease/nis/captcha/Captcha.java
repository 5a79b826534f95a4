// Stand-in for the NetEase captcha SDK (com.netease.nis.captcha), which is not served: the captcha
// service cannot be reached, so a validation ends in onError and never passes.
package com.netease.nis.captcha;

import android.content.Context;

public class Captcha {
    private CaptchaListener listener;
    private String captchaId = "";

    public Captcha(Context context) {
    }

    public void setCaListener(CaptchaListener listener) {
        this.listener = listener;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    public void start() {
    }

    public void Validate() {
        if (listener != null) {
            listener.onError("captcha service not available (" + captchaId + ")");
        }
    }
}
