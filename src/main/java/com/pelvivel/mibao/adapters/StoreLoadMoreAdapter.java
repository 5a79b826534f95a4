/*
 * Shows a single "more" row in a vlayout page and reports taps on it through OnMoreClickListener.
 * The row holds no data. Each bind sets a click handler that looks up the listener at tap time, so
 * a listener set after binding still receives the tap.
 */
package com.pelvivel.mibao.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.pelvivel.mibao.R;

public class StoreLoadMoreAdapter extends DelegateAdapter.Adapter<StoreLoadMoreAdapter.StoreMoreVH> {

    private LayoutHelper layoutHelper;
    private Context context;
    /**
     * May stay null. Taps are then ignored.
     */
    private OnMoreClickListener loadMoreListener;

    public StoreLoadMoreAdapter(Context context, LayoutHelper layoutHelper) {
        this.context = context;
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row of this adapter reports type 5.
        return 5;
    }

    @Override
    public StoreMoreVH onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_vl_store_more, parent, false);
        return new StoreMoreVH(view);
    }

    @Override
    public void onBindViewHolder(StoreMoreVH holder, int position) {
        // A new listener replaces the previous one on each bind. It reads the loadMoreListener
        // field when tapped, not when bound.
        holder.storeMoreLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No listener set means the tap does nothing.
                if (loadMoreListener != null) {
                    loadMoreListener.onMoreClick();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always exactly one "more" row.
        return 1;
    }

    class StoreMoreVH extends RecyclerView.ViewHolder {
        @BindView(R.id.store_more_ll)
        LinearLayout storeMoreLl;

        public StoreMoreVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces any earlier listener. Passing null turns taps off.
     */
    public void setOnStoreMoreClickListener(OnMoreClickListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public interface OnMoreClickListener {
        void onMoreClick();
    }

}
