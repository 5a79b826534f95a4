/*
 * Makes each title/description row collapsible. getItemView passes each binding to
 * bindExpandToggle, which puts a click listener on the title bar. Each tap flips the arrow image
 * and shows or hides the description text. Whether a row is open is stored only as a tag on the
 * arrow view, not in the TitleDescItemModel, so the state belongs to the view.
 */
package com.pelvivel.mibao.adapters;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.cloud.core.databinding.BaseListAdapter;
import com.cloud.core.logger.Logger;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.databinding.GiftCertificatesUsedDesItemViewBinding;
import com.pelvivel.mibao.viewModels.TitleDescItemModel;

import java.util.List;

public class GiftCertificatesUsedDesListAdapter extends BaseListAdapter {

    private Activity activity = null;

    public GiftCertificatesUsedDesListAdapter(Activity activity,
                                                        List<TitleDescItemModel> dataList,
                                                        int layoutId,
                                                        int bVariableId) {

        super(activity, dataList, layoutId, bVariableId);
        this.activity = activity;

    }


    /**
     * The listener captures this binding, so a tap always acts on the views of the row it was
     * attached to.
     */
    protected void bindExpandToggle(final int position, final GiftCertificatesUsedDesItemViewBinding binding) {

        try {
            TitleDescItemModel item = (TitleDescItemModel) this.getItem(position);
            /**
             * 标题栏 - 单击展开详细
             */
            binding.titleLl.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View v) {
                                                       // The tag is compared as text so that the Integer 1
                                                       // stored below matches "1". A view with no tag yet
                                                       // turns into "null", so the first tap takes the else
                                                       // branch and expands the row.
                                                       if (TextUtils.equals(String.valueOf(binding.expandedOrientationArrowIv.getTag()), "1")) {
                                                           // Open to closed: the tag becomes 0, the arrow
                                                           // points right and the description is removed from
                                                           // layout with GONE.
                                                           binding.expandedOrientationArrowIv.setTag(0);
                                                           binding.expandedOrientationArrowIv.setImageResource(R.drawable.arrow_right_icon);
                                                           binding.desTv.setVisibility(View.GONE);
                                                       } else {
                                                           // Closed to open: the tag becomes 1, which the check
                                                           // above reads as open on the next tap. The arrow
                                                           // then points down and the description is shown.
                                                           binding.expandedOrientationArrowIv.setTag(1);
                                                           binding.expandedOrientationArrowIv.setImageResource(R.mipmap.arrow_down_icon);
                                                           binding.desTv.setVisibility(View.VISIBLE);
                                                       }
                                                   }
                                               }
            );
        } catch (Exception ex) {
            // Any exception while attaching the listener is logged and the row stays without a
            // toggle.
            Logger.L.error(ex);
        }
    }

    @Override
    protected void getItemView(int position, ViewDataBinding convertBinding) {
        bindExpandToggle(position, (GiftCertificatesUsedDesItemViewBinding) convertBinding);

    }

}
