/*
 * Binds each comment-list row's action button and opens the evaluation screen for that row's item
 * when it is tapped. The status given to the constructor sets both the button label and the mode
 * passed on: 0 shows the write-evaluation label, and any other value shows the view-evaluation
 * label. getItemView, called by the base adapter for each row, casts the binding and hands off to
 * bindItem.
 */
package com.pelvivel.mibao.adapters;

import android.app.Activity;
import android.content.Context;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.cloud.core.databinding.BaseListAdapter;
import com.cloud.resources.RedirectUtils;
import com.pelvivel.mibao.databinding.ItemRemainEvaluatedBinding;
import com.pelvivel.mibao.ui.LeaseEvaluateActivity;
import com.pelvivel.mibao.viewModels.MyCommentListItemModel;

import java.util.List;

public class RemainEvaluatedAdapter extends BaseListAdapter {
    private int status;

    public RemainEvaluatedAdapter(Context context, List<MyCommentListItemModel> items, int layoutRes, int contentId, int status) {
        super(context, items, layoutRes, contentId);
        this.status = status;
    }


    protected void bindItem(final int position, final ItemRemainEvaluatedBinding binding) {

        super.getItemView(position, binding);
        final MyCommentListItemModel item = (MyCommentListItemModel) getItem(position);
        binding.itemEvaluatedBtn.setText(status == 0 ? "评价" : "查看评价");
        binding.itemEvaluatedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The status, the clicked item and its row position travel in the bundle under
                // these exact key strings, so the receiving screen has to use the same keys to get
                // them back.
                bundle.putInt("LeaseEvaluateActivity.100", status);
                bundle.putParcelable("LeaseEvaluateActivity.101", item);
                bundle.putInt("POSITION", position);
                RedirectUtils.startActivity((Activity) binding.getRoot().getContext(), LeaseEvaluateActivity.class, bundle);
            }
        });
    }

    @Override
    protected void getItemView(int i, ViewDataBinding viewDataBinding) {
        bindItem(i, (ItemRemainEvaluatedBinding) viewDataBinding);

    }
}
