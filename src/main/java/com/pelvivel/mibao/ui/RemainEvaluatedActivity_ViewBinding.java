/*
 * Binds the three views of RemainEvaluatedActivity by id onto its fields and sets them back to
 * null on unbind. The one-argument constructor searches under the activity window's decor view.
 * unbind can run only once, because it clears target and a second call finds it null and throws.
 */
package com.pelvivel.mibao.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.basicfun.themes.HeadView;
import com.cloud.resources.magicindicator.MagicIndicator;
import com.pelvivel.mibao.R;

/**
 * 待评价View绑定
 */

public class RemainEvaluatedActivity_ViewBinding implements Unbinder {
    private RemainEvaluatedActivity target;

    public RemainEvaluatedActivity_ViewBinding(RemainEvaluatedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RemainEvaluatedActivity_ViewBinding(RemainEvaluatedActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when source has no view with this id or the view is not of
        // the given class, and the quoted field name goes into that error.
        target.headHv = Utils.findRequiredViewAsType(source, R.id.head_hv, "field 'headHv'", HeadView.class);
        target.remainEvaluatedMic = Utils.findRequiredViewAsType(source, R.id.remain_evaluated_mic, "field 'remainEvaluatedMic'", MagicIndicator.class);
        target.remainEvaluatedVp = Utils.findRequiredViewAsType(source, R.id.remain_evaluated_vp, "field 'remainEvaluatedVp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        RemainEvaluatedActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headHv = null;
        target.remainEvaluatedMic = null;
        target.remainEvaluatedVp = null;
    }
}
