/*
 * Binds ReturnPhoneInfoActivity's views by id and routes clicks on the cancel and commit views to
 * its onViewClicked, which tells them apart by id. The two clickable views are kept in fields so
 * that unbind can detach their listeners as well as null the target's fields. The one-argument
 * constructor needs the content view to be set already, and unbinding twice throws.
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

public class ReturnPhoneInfoActivity_ViewBinding implements Unbinder {
    private ReturnPhoneInfoActivity target;

    /**
     * Kept only so that unbind can remove the click listeners.
     */
    private View cancelView;
    private View commitView;

    public ReturnPhoneInfoActivity_ViewBinding(ReturnPhoneInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReturnPhoneInfoActivity_ViewBinding(final ReturnPhoneInfoActivity target, View source) {
        this.target = target;

        target.returnPhoneTitleHv = Utils.findRequiredViewAsType(source, R.id.return_phone_title_hv, "field 'returnPhoneTitleHv'", HeadView.class);

        // Lookup and type check are split, so one view is stored both as the TextView field and as
        // a click source; a missing view or wrong type throws IllegalStateException.
        View view = Utils.findRequiredView(source, R.id.cencel_return_info_tv, "field 'cencelReturnInfoTv' and method 'onViewClicked'");
        target.cencelReturnInfoTv = Utils.castView(view, R.id.cencel_return_info_tv, "field 'cencelReturnInfoTv'", TextView.class);
        cancelView = view;
        // ButterKnife's debouncing listener ignores further clicks until a posted reset runs on
        // the main thread, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.return_info_commit_tv, "field 'returnInfoCommitTv' and method 'onViewClicked'");
        target.returnInfoCommitTv = Utils.castView(view, R.id.return_info_commit_tv, "field 'returnInfoCommitTv'", TextView.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.exaddressNoEt = Utils.findRequiredViewAsType(source, R.id.exaddress_no_et, "field 'exaddressNoEt'", InputEditText.class);
        target.returnSelectCompany = Utils.findRequiredViewAsType(source, R.id.return_select_company, "field 'returnSelectCompany'", TextView.class);
    }

    @Override
    public void unbind() {
        ReturnPhoneInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.returnPhoneTitleHv = null;
        target.cencelReturnInfoTv = null;
        target.returnInfoCommitTv = null;
        target.exaddressNoEt = null;
        target.returnSelectCompany = null;

        // Removing the listeners drops the anonymous listeners that still reference the target.
        cancelView.setOnClickListener(null);
        cancelView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
