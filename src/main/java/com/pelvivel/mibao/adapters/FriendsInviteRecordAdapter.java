/*
 * List adapter for PlainItemModel rows in the friend-invite record list. It adds no binding code
 * and passes its data, layout id and binding variable id straight to the generic BaseListAdapter.
 */
package com.pelvivel.mibao.adapters;

import android.app.Activity;

import com.cloud.core.databinding.BaseListAdapter;
import com.pelvivel.mibao.databinding.FriendsInviteRecordItemViewBinding;
import com.pelvivel.mibao.viewModels.PlainItemModel;

import java.util.List;

public class FriendsInviteRecordAdapter extends BaseListAdapter<PlainItemModel, FriendsInviteRecordItemViewBinding> {
    private Activity activity = null;

    public FriendsInviteRecordAdapter(Activity activity,
                                      List<PlainItemModel> dataList,
                                      int layoutId,
                                      int bVariableId) {

        super(activity, dataList, layoutId, bVariableId);
        this.activity = activity;

    }


}
