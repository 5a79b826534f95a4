/*
 * Binds OccupationInfoActivity's views and click handlers. The constructor looks up each required
 * view under the source view, stores it in the target's fields and wires two clicks to the
 * target's methods through debouncing listeners. unbind clears the target's fields, removes the
 * two listeners and drops its own references; a second call throws.
 */
package com.pelvivel.mibao.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.basicfun.themes.HeadView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.widgets.InputEditText;

public class OccupationInfoActivity_ViewBinding implements Unbinder {
    private OccupationInfoActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these two views.
     */
    private View chooseOccupationTvView;
    private View nowSubmitTvView;

    public OccupationInfoActivity_ViewBinding(OccupationInfoActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public OccupationInfoActivity_ViewBinding(final OccupationInfoActivity target, View source) {
        this.target = target;

        View view;
        // Throws when the id is missing from the layout; the string names the field for that error
        // message.
        target.headHv = Utils.findRequiredViewAsType(source, R.id.head_hv, "field 'headHv'", HeadView.class);
        view = Utils.findRequiredView(source, R.id.choose_occupation_tv, "field 'chooseOccupationTv' and method 'onChooseOccupationTvClicked'");
        target.chooseOccupationTv = Utils.castView(view, R.id.choose_occupation_tv, "field 'chooseOccupationTv'", TextView.class);
        chooseOccupationTvView = view;
        // The debouncing listener ignores a tap that comes right after another, so a fast double
        // tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChooseOccupationTvClicked();
            }
        });
        target.companyNameEt = Utils.findRequiredViewAsType(source, R.id.company_name_et, "field 'companyNameEt'", InputEditText.class);
        target.companyPhoneEt = Utils.findRequiredViewAsType(source, R.id.company_phone_et, "field 'companyPhoneEt'", InputEditText.class);
        view = Utils.findRequiredView(source, R.id.now_submit_tv, "field 'nowSubmitTv' and method 'onSubmitTvClicked'");
        target.nowSubmitTv = Utils.castView(view, R.id.now_submit_tv, "field 'nowSubmitTv'", TextView.class);
        nowSubmitTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmitTvClicked();
            }
        });
    }

    @Override
    public void unbind() {
        OccupationInfoActivity target = this.target;
        // target is cleared on the next line, so a second unbind fails here before touching views
        // it already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headHv = null;
        target.chooseOccupationTv = null;
        target.companyNameEt = null;
        target.companyPhoneEt = null;
        target.nowSubmitTv = null;

        chooseOccupationTvView.setOnClickListener(null);
        chooseOccupationTvView = null;
        nowSubmitTvView.setOnClickListener(null);
        nowSubmitTvView = null;
    }
}
