/*
 * Shows a single-choice list of occupations: a checked row shows one icon in blue, and every other
 * row shows a different icon in grey. checkedPosition records the checked row. Tapping another row
 * unchecks the earlier item and asks the list to redraw it, while tapping the checked row clears
 * it. Each change is reported to the optional listener with the new position, or -1 when the tap
 * cleared the check.
 */
package com.pelvivel.mibao.adapters;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.view.View;

import com.cloud.core.databinding.BaseRecycleAdapter;
import com.pelvivel.mibao.databinding.ItemOccupationChooseBinding;
import com.pelvivel.mibao.viewModels.OccupationItem;

import java.util.List;

/**
 * 选择职业
 */
public class ChooseOccupationRvAdapter extends BaseRecycleAdapter {

    public interface OccupationCheckListener{
        void occupationCheck(int position);
    }

    /**
     * Holds -1 when no row has been checked yet; binding, clicks and setBeforePos update it.
     */
    private int checkedPosition = -1;

    private OccupationCheckListener checkListener;

    public void setCheckListener(OccupationCheckListener listener) {
        this.checkListener = listener;
    }

    public ChooseOccupationRvAdapter(Context context, List dataList, int layoutId, int brId) {
        super(context, dataList, layoutId, brId);
    }

    @Override
    protected void bindViewHolder(ViewDataBinding binding, int brId, final int position) {
        // The cast assumes the layoutId given to the constructor inflates an
        // ItemOccupationChooseBinding.
        bindItem((ItemOccupationChooseBinding)binding,brId,position);
    }

    protected void bindItem(final ItemOccupationChooseBinding binding, int brId, final int position){
        super.bindViewHolder(binding,brId,position);

        final OccupationItem item = (OccupationItem)getDatalist().get(position);
        if(item.isCheck()){
            binding.dotIv.setIconUcode("&#xe635;");
            binding.dotIv.setTextColor(Color.parseColor("#3791FF"));
            // Binding a checked row also records its position, so a selection that is set in the
            // data is picked up as its row is shown.
            checkedPosition = position;
        } else {
            binding.dotIv.setIconUcode("&#xe637;");
            binding.dotIv.setTextColor(Color.parseColor("#555555"));
        }
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(item.isCheck()){
                    binding.dotIv.setIconUcode("&#xe637;");
                    binding.dotIv.setTextColor(Color.parseColor("#555555"));
                    item.setCheck(false);
                    if(checkListener != null) {
                        checkListener.occupationCheck(-1);
                    }
                } else {
                    binding.dotIv.setIconUcode("&#xe635;");
                    binding.dotIv.setTextColor(Color.parseColor("#3791FF"));
                    item.setCheck(true);
                    // Only the earlier item's model is changed here; notifyItemChanged rebinds
                    // that row so it draws in grey. Example: with row 2 checked, tapping row 5
                    // unchecks item 2, redraws row 2 and sets checkedPosition to 5.
                    if(checkedPosition >= 0 && position != checkedPosition) {
                        ((OccupationItem)getDatalist().get(checkedPosition)).setCheck(false);
                        notifyItemChanged(checkedPosition);
                    }
                    checkedPosition = position;
                    if(checkListener != null) {
                        checkListener.occupationCheck(position);
                    }
                }
            }
        });
    }

    /**
     * 初始化已经选中的标签
     */
    public void setBeforePos(int pos){
        // Only the index is set; the item's own check flag decides how the row is drawn, and the
        // index tells the first tap on another row which item to uncheck.
        checkedPosition = pos;
    }

}
