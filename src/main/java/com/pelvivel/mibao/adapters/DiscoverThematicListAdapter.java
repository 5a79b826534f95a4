/*
 * Binds ThematicItemModel rows to DiscoverThematicItemViewBinding item views entirely through
 * BaseListAdapter, adding no binding logic of its own.
 */
package com.pelvivel.mibao.adapters;

import android.app.Activity;

import com.cloud.core.databinding.BaseListAdapter;
import com.pelvivel.mibao.databinding.DiscoverThematicItemViewBinding;
import com.pelvivel.mibao.viewModels.ThematicItemModel;

import java.util.List;

public class DiscoverThematicListAdapter extends BaseListAdapter<ThematicItemModel, DiscoverThematicItemViewBinding> {
    public DiscoverThematicListAdapter(Activity activity, List<ThematicItemModel> dataList, int itemLayoutId, int variable) {
        super(activity, dataList, itemLayoutId, variable);
    }
}
