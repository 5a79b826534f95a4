/*
 * Looks up the header and timeline views by id into RightsProgressActivity's fields and nulls them
 * again on unbind. Lookup throws if either view is missing or has another type, and unbind may run
 * only once.
 */
package com.pelvivel.mibao.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.basicfun.themes.HeadView;
import com.cloud.resources.flowtrack.VerticalFlowTrackOneView;
import com.pelvivel.mibao.R;

public class RightsProgressActivity_ViewBinding implements Unbinder {
    private RightsProgressActivity target;

    /**
     * Uses the window's decor view as root, so the activity's content must already be set.
     */
    public RightsProgressActivity_ViewBinding(RightsProgressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RightsProgressActivity_ViewBinding(RightsProgressActivity target, View source) {
        this.target = target;

        target.merchantTitleHv = Utils.findRequiredViewAsType(source, R.id.merchant_title_hv, "field 'merchantTitleHv'", HeadView.class);
        target.rightsCftv = Utils.findRequiredViewAsType(source, R.id.rights_cftv, "field 'rightsCftv'", VerticalFlowTrackOneView.class);
    }

    @Override
    public void unbind() {
        RightsProgressActivity target = this.target;
        // The target is cleared before the fields, so a second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.merchantTitleHv = null;
        target.rightsCftv = null;
    }
}
