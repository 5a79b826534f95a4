/*
 * Shows a list of cancellation reasons as radio rows, where checking one row makes it the only
 * checked reason, and records the free text typed into a row's other-reason field. At bind time
 * the row position is stored on each radio button under a tag key. The check listener reads that
 * position back and passes it to selectItem, which updates every model's checked flag and redraws
 * the list.
 */
package com.pelvivel.mibao.adapters;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CompoundButton;

import com.cloud.core.databinding.BaseListAdapter;
import com.cloud.core.logger.Logger;
import com.cloud.core.utils.ConvertUtils;
import com.pelvivel.mibao.databinding.CancelOrderListItemViewBinding;
import com.pelvivel.mibao.viewModels.ReasonItemModel;
import com.pelvivel.mibao.widgets.ContainsEmojiEditText;

import java.util.List;

/**
 *
 * 取消订单的原因列表
 **/

public class CancelOrderReasonAdapter extends BaseListAdapter {

    /**
     * This is the same list object handed to the base adapter, so the selection flags set here are
     * what the base binding renders.
     */
    private List<ReasonItemModel> reasons = null;
    private int reasonTagKey = 961784819;
    private ContainsEmojiEditText otherReasonEt;

    /**
     * Null until text is typed; after that it holds the latest text from whichever row's field
     * changed last.
     */
    private String otherReason;//订单取消的原因

    public String getOtherReason() {
        return otherReason;
    }

    /**
     * 初始化数据
     */
    public CancelOrderReasonAdapter(Context context, List data, int itemFragmentLayoutId, int viewHandel) {
        super(context, data, itemFragmentLayoutId, viewHandel);
        reasons = data;
    }


    /**
     * 选择项
     **/
    private void selectItem(int pos) {
        try {
            // A position outside the list throws here and is only logged, so all flags stay
            // unchanged.
            ReasonItemModel itemModel = reasons.get(pos);
            for (ReasonItemModel item : reasons) {
                // Matching is by id, not by position, so two models that share an id would both
                // end up checked.
                if (item.getId() != itemModel.getId()) {
                    item.setChk(false);
                } else {
                    item.setChk(true);
                }
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            Logger.L.error(e);
        }
    }


    @Override
    protected void getItemView(int position, ViewDataBinding binding) {
        bindItem(position, (CancelOrderListItemViewBinding) binding);
    }

    /**
     * 绑定数据
     **/
    protected void bindItem(int position, final CancelOrderListItemViewBinding binding) {
        // Set on every bind because rows are recycled; the listener reads the position of the row
        // currently shown, not the one captured when the view was first bound.
        binding.notRentRb.setTag(reasonTagKey, position);
        super.getItemView(position, binding);

        if (reasons.get(position).isOtherReason()) {
            otherReasonEt = binding.cancelOtherReason;
        }

        binding.cancelOtherReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                otherReason = s.toString();

            }
        });

        binding.notRentRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking is ignored; the old row loses its check only when selectItem clears
                // its flag and the list redraws.
                if (isChecked) {
                    int pos = ConvertUtils.toInt(buttonView.getTag(reasonTagKey));
                    selectItem(pos);
                }
            }
        });


    }
}
