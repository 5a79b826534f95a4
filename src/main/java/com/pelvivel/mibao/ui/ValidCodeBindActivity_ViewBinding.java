/*
 * Connects the validation-code screen's two click targets. The constructor finds the resend and
 * enter views in the source view (by default the window's decor view) and attaches debouncing
 * listeners that call onReGetValidCodeClick and onEnterBtnClick. unbind removes both listeners and
 * may run only once.
 */
package com.pelvivel.mibao.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class ValidCodeBindActivity_ViewBinding implements Unbinder {
    private ValidCodeBindActivity target;

    private View countDownView;
    private View enterBtnView;

    public ValidCodeBindActivity_ViewBinding(ValidCodeBindActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ValidCodeBindActivity_ViewBinding(final ValidCodeBindActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id; the description string names the
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.count_down, "method 'onReGetValidCodeClick'");
        countDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReGetValidCodeClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.enter_btn, "method 'onEnterBtnClick'");
        enterBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEnterBtnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        countDownView.setOnClickListener(null);
        countDownView = null;
        enterBtnView.setOnClickListener(null);
        enterBtnView = null;
    }
}
