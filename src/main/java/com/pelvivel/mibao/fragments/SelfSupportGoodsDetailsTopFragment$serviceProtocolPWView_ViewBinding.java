/*
 * Looks up a service-protocol popup's list, confirm text and title views by id into the holder's
 * fields, and nulls them on unbind.
 */
package com.pelvivel.mibao.fragments;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class SelfSupportGoodsDetailsTopFragment$serviceProtocolPWView_ViewBinding implements Unbinder {
    private SelfSupportGoodsDetailsTopFragment.serviceProtocolPWView target;

    public SelfSupportGoodsDetailsTopFragment$serviceProtocolPWView_ViewBinding(
            SelfSupportGoodsDetailsTopFragment.serviceProtocolPWView target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view has another type, naming
        // the field in the message.
        target.serviceProtocolListLv = Utils.findRequiredViewAsType(source, R.id.service_protocol_list_lv, "field 'serviceProtocolListLv'", ListView.class);
        target.serviceProtocolTrueTv = Utils.findRequiredViewAsType(source, R.id.service_protocol_true_tv, "field 'serviceProtocolTrueTv'", TextView.class);
        target.serviceTitleTv = Utils.findRequiredViewAsType(source, R.id.service_title_tv, "field 'serviceTitleTv'", TextView.class);
    }

    @Override
    public void unbind() {
        SelfSupportGoodsDetailsTopFragment.serviceProtocolPWView target = this.target;
        // Unbind works once; any second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nothing else is released, since no listeners were set.
        target.serviceProtocolListLv = null;
        target.serviceProtocolTrueTv = null;
        target.serviceTitleTv = null;
    }
}
