/*
 * Suffixes appended to image addresses, with placeholders for the width and the corner or circle
 * radius; None adds nothing. The rule returned does not depend on the context argument.
 */
package com.cloud.core.enums;

import android.content.Context;

/**
 * 图片处理规则: 附加在图片地址后的处理参数，{0}为宽度，{1}为圆角半径
 */
public enum ImgRuleType {
    None(""),
    GeometricForWidth("?x-oss-process=image/resize,w_{0}"),
    GeometricRoundedCornersForWidth("?x-oss-process=image/resize,w_{0}/rounded-corners,r_{1}"),
    GeometricCircleForWidth("?x-oss-process=image/resize,w_{0}/circle,r_{1}");

    private final String rule;

    ImgRuleType(String rule) {
        this.rule = rule;
    }

    public String getRule(Context context) {
        return rule;
    }
}
