/*
 * Shows a mixed list of view models in two row layouts, region rows and lv rows. getItemViewType
 * reads each item's type, onCreateViewHolder inflates the matching data-binding layout, and
 * onBindViewHolder hands the view model to that layout under the variable id given to the
 * constructor. Clicks on any row except the first go to one listener that the caller sets.
 */
package com.pelvivel.mibao.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvivel.mibao.databinding.ProductShowLvItemViewBinding;
import com.pelvivel.mibao.databinding.ProductShowRegionItemViewBinding;
import com.pelvivel.mibao.viewModels.LvItemViewModel;
import com.pelvivel.mibao.viewModels.ProductShowItemViewModel;
import com.pelvivel.mibao.viewModels.RegionItemViewModel;

import java.util.List;

public class ProductShowRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<ProductShowItemViewModel> items;
    private Context context;
    private int regionLayoutId;
    private int regionVariableId;
    private int lvLayoutId;
    private int lvVariableId;


    /**
     * This may stay null; it is read at click time, so a listener set after binding still gets
     * clicks.
     */
    OnRvItemClickListener listener;


    public ProductShowRvAdapter(Context context, List<ProductShowItemViewModel> items, int regionLayoutId, int regionVariableId, int lvLayoutId, int lvVariableId) {
        this.context = context;
        this.items = items;
        this.regionLayoutId = regionLayoutId;
        this.regionVariableId = regionVariableId;
        this.lvLayoutId = lvLayoutId;
        this.lvVariableId = lvVariableId;
    }

    @Override
    public int getItemCount() {
        // items must not be null. An empty list yields 0.
        return items.isEmpty() ? 0 : items.size();
    }



    @Override
    public int getItemViewType(int position) {
        ProductShowItemViewModel item = items.get(position);
        // Item types 2 and 3 become view types. Any other type falls back to RecyclerView's
        // default view type, which onCreateViewHolder treats as an lv row.
        if(item.getItemType() == 2){
            return 2;
        }
        else if(item.getItemType() == 3){
            return 3;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if ( holder instanceof  RegionItemViewHolder) {
            RegionItemViewHolder r = (RegionItemViewHolder) holder;
            // The item at this position must be the view model class that matches its type. An
            // item of type 2 that is not a RegionItemViewModel throws ClassCastException here.
            RegionItemViewModel regionItemViewModel = (RegionItemViewModel) items.get(position);
            r.binding.setVariable(regionVariableId,regionItemViewModel);
            // Binding runs now instead of on the next frame, so a recycled row never shows the
            // previous item's data.
            r.binding.executePendingBindings();
        }
        else if (holder instanceof LvItemViewHolder) {
            LvItemViewHolder l = (LvItemViewHolder) holder;
            LvItemViewModel lvItemViewModel =  (LvItemViewModel) items.get(position);
            l.binding.setVariable(lvVariableId, lvItemViewModel);
            l.binding.executePendingBindings();
        }
        // Position 0 is not clickable. Its listener is cleared because the holder may have been
        // reused from a clickable row.
        if (position != 0) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onRvItemClick(position);
                    }
                }
            });
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Only view type 2 gets the region layout; type 3 and every other type get the lv layout.
        if(viewType == 2){
            ProductShowRegionItemViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),regionLayoutId,parent,false);
            RegionItemViewHolder r = new RegionItemViewHolder(binding.getRoot());
            r.binding = binding;
            holder = r;
        }
        else{
            ProductShowLvItemViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),lvLayoutId,parent,false);
            LvItemViewHolder l = new LvItemViewHolder(binding.getRoot());
            l.binding = binding;
            holder = l;
        }
        return holder;
    }


    class RegionItemViewHolder extends RecyclerView.ViewHolder {
        ProductShowRegionItemViewBinding binding;
        public RegionItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    class LvItemViewHolder extends RecyclerView.ViewHolder {
        ProductShowLvItemViewBinding binding;
        public LvItemViewHolder(View itemView) {
            super(itemView);
        }
    }


    public void setOnRv2ClickListener(OnRvItemClickListener listener){
        this.listener = listener;
    }

    public interface OnRvItemClickListener {
        void onRvItemClick(int pos);
    }
}
