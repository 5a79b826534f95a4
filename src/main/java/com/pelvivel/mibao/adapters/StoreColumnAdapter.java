/*
 * Shows a single title row in a vlayout page. The title comes from the constructor or from
 * setTitle and is written to the row's TextView each time the row is bound. The row is inflated
 * from its own layout and looked up through ButterKnife.
 */
package com.pelvivel.mibao.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.cloud.core.ObjectJudge;
import com.pelvivel.mibao.R;

public class StoreColumnAdapter extends DelegateAdapter.Adapter<StoreColumnAdapter.StoreColumnVH> {

    private LayoutHelper layoutHelper;
    private Context context;
    private String title;

    public StoreColumnAdapter(Context context, LayoutHelper layoutHelper, String title) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.title = title;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row of this adapter reports type 3.
        return 3;
    }

    @Override
    public StoreColumnVH onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_vl_store_column, parent, false);
        return new StoreColumnVH(view);
    }

    @Override
    public void onBindViewHolder(StoreColumnVH holder, int position) {
        // A null or empty title leaves the TextView's current text unchanged.
        if (!ObjectJudge.isEmptyString(title)) {
            holder.columnTitleTv.setText(title);
        }
    }

    @Override
    public int getItemCount() {
        // One title row regardless of the title's value.
        return 1;
    }

    class StoreColumnVH extends RecyclerView.ViewHolder {
        @BindView(R.id.column_title_tv)
        TextView columnTitleTv;

        public StoreColumnVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only stores the value. The row shows it after its next bind, so the caller has to notify the
     * adapter for the new title to appear.
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
