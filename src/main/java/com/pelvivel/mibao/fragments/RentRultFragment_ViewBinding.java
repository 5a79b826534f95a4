/*
 * Wires the fragment's progressIv field to the progress_iv ImageView in a given view tree, and
 * clears that reference again on unbind.
 */
package com.pelvivel.mibao.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class RentRultFragment_ViewBinding implements Unbinder {
    private RentRultFragment target;

    public RentRultFragment_ViewBinding(RentRultFragment target, View source) {
        this.target = target;

        target.progressIv = Utils.findRequiredViewAsType(source, R.id.progress_iv, "field 'progressIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        RentRultFragment target = this.target;
        // A second unbind throws rather than passing silently, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressIv = null;
    }
}
