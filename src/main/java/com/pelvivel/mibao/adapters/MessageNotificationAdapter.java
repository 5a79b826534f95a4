/*
 * Typed list adapter for ItemTimeViewModel rows in the message notification list. It adds no
 * binding code of its own, so every row is filled by BaseListAdapter.
 */
package com.pelvivel.mibao.adapters;

import android.content.Context;

import com.cloud.core.databinding.BaseListAdapter;
import com.pelvivel.mibao.databinding.MessageNitificationItemLayoutBinding;
import com.pelvivel.mibao.viewModels.ItemTimeViewModel;

import java.util.List;

public class MessageNotificationAdapter extends BaseListAdapter<ItemTimeViewModel,MessageNitificationItemLayoutBinding> {

    public MessageNotificationAdapter(Context context,
                                      List<ItemTimeViewModel>dataList,
                                      int layoutId,int bVariableId ) {

        super(context, dataList, layoutId, bVariableId);

    }
}
