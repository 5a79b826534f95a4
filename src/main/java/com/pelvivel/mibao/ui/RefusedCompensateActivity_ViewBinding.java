/*
 * Connects RefusedCompensateActivity's annotated fields to the views in its layout and sends
 * clicks on the reason row, the cancel button and the commit button to onViewClicked. Binding
 * fills each field from the source view, failing at once if a required view is missing. unbind
 * clears those fields and removes the three click listeners, and it can run only once.
 */
package com.pelvivel.mibao.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.basicfun.piceditors.ImageEditorView;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.resources.flowtrack.VerticalFlowTrackOneView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.widgets.InputEditText;

public class RefusedCompensateActivity_ViewBinding implements Unbinder {
    private RefusedCompensateActivity target;

    /**
     * Uses the window's decor view as the root, so the activity's content view must be set before
     * binding.
     */
    public RefusedCompensateActivity_ViewBinding(RefusedCompensateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required, so a missing id or a view of the wrong type throws at bind time and
     * is never left as a null field.
     */
    public RefusedCompensateActivity_ViewBinding(RefusedCompensateActivity target, View source) {
        this.target = target;

        target.refusedCompensateTitleHv = Utils.findRequiredViewAsType(source, R.id.refused_compensate_title_hv, "field 'refusedCompensateTitleHv'", HeadView.class);
        target.selectReasonFontTv = Utils.findRequiredViewAsType(source, R.id.select_reason_font_tv, "field 'selectReasonFontTv'", TextView.class);
        target.resusedCompensateTv = Utils.findRequiredViewAsType(source, R.id.resused_compensate_tv, "field 'resusedCompensateTv'", TextView.class);
        View view;
        // The lookup fetches the view without a type, so it can be kept for its click listener and
        // then cast for the field.
        view = Utils.findRequiredView(source, R.id.resused_compensate_rl, "field 'resusedCompensateRl' and method 'onViewClicked'");
        target.resusedCompensateRl = Utils.castView(view, R.id.resused_compensate_rl, "field 'resusedCompensateRl'", RelativeLayout.class);
        // Keeping the view lets unbind remove its listener later.
        rlView = view;
        // The debouncing listener drops repeated clicks that come in quick succession, so one
        // quick double tap on commit starts only one upload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.describeDetailsEt = Utils.findRequiredViewAsType(source, R.id.describe_details_et, "field 'describeDetailsEt'", InputEditText.class);
        target.fontNumTv = Utils.findRequiredViewAsType(source, R.id.font_num_tv, "field 'fontNumTv'", TextView.class);
        target.addPicFontTv = Utils.findRequiredViewAsType(source, R.id.add_pic_font_tv, "field 'addPicFontTv'", TextView.class);
        target.selectImgSev = Utils.findRequiredViewAsType(source, R.id.select_img_sev, "field 'selectImgSev'", ImageEditorView.class);
        target.verticalCftv = Utils.findRequiredViewAsType(source, R.id.vertical_cftv, "field 'verticalCftv'", VerticalFlowTrackOneView.class);
        target.resusedInfoLl = Utils.findRequiredViewAsType(source, R.id.resused_info_ll, "field 'resusedInfoLl'", LinearLayout.class);
        target.noteFontTv = Utils.findRequiredViewAsType(source, R.id.note_font_tv, "field 'noteFontTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cencel_resused_tv, "field 'cencelResusedTv' and method 'onViewClicked'");
        target.cencelResusedTv = Utils.castView(view, R.id.cencel_resused_tv, "field 'cencelResusedTv'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.resused_commit_tv, "field 'resusedCommitTv' and method 'onViewClicked'");
        target.resusedCommitTv = Utils.castView(view, R.id.resused_commit_tv, "field 'resusedCommitTv'", TextView.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Clears every bound field and detaches the three click listeners, so the views no longer call
     * into the activity.
     */
    @Override
    public void unbind() {
        RefusedCompensateActivity target = this.target;
        // A second call throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refusedCompensateTitleHv = null;
        target.selectReasonFontTv = null;
        target.resusedCompensateTv = null;
        target.resusedCompensateRl = null;
        target.describeDetailsEt = null;
        target.fontNumTv = null;
        target.addPicFontTv = null;
        target.selectImgSev = null;
        target.verticalCftv = null;
        target.resusedInfoLl = null;
        target.noteFontTv = null;
        target.cencelResusedTv = null;
        target.resusedCommitTv = null;

        rlView.setOnClickListener(null);
        rlView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }

  /**
   * The three clickable views are held only so that unbind can remove their listeners.
   */
  private View rlView;

  private View cancelView;

  private View commitView;
}
