/*
 * Connects BindUserOneActivity's enter_btn clicks to onNextClick and disconnects them on unbind. A
 * debouncing listener wraps the call, and unbind clears both the target and the listener so that
 * the view no longer holds on to the activity.
 */
package com.pelvivel.mibao.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class BindUserOneActivity_ViewBinding implements Unbinder {
    private BindUserOneActivity target;

    private View enterBtnView;

    public BindUserOneActivity_ViewBinding(BindUserOneActivity target) {
        // Uses the window's decor view as the root for the lookups, so enter_btn must be in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public BindUserOneActivity_ViewBinding(final BindUserOneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if enter_btn is missing, with the description text naming
        // onNextClick.
        view = Utils.findRequiredView(source, R.id.enter_btn, "method 'onNextClick'");
        enterBtnView = view;
        // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so one tap
        // gives one onNextClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        enterBtnView.setOnClickListener(null);
        enterBtnView = null;

    }
}
