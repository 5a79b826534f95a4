package com.cloud.core.okrx;

import com.cloud.core.annotations.ApiCheckAnnotation;

/**
 * Result of the pre-request check: whether the request may go (flag), whether it was refused for
 * want of a login (needLogin), and the calling method's @ApiCheckAnnotation (cache settings).
 */
public class OkRxValidParam {
    private ApiCheckAnnotation apiCheckAnnotation = null;
    /**
     * False by default, so a request is refused unless the check sets flag explicitly.
     */
    private boolean flag = false;
    /**
     * Kept apart from flag, so a caller can tell a login refusal from any other refusal.
     */
    private boolean needLogin = false;

    public ApiCheckAnnotation getApiCheckAnnotation() {
        return apiCheckAnnotation;
    }

    public void setApiCheckAnnotation(ApiCheckAnnotation apiCheckAnnotation) {
        this.apiCheckAnnotation = apiCheckAnnotation;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }
}
