/*
 * Feeds one vlayout section from a copied data list or a single item, and lets the VLayoutType
 * pick the layout helper and item count. Row views come from the OnSubViewListener, which must be
 * set before the section is shown. Binding hands each row's BaseItemViewHolder and item to that
 * listener and sets a click that reports the same item. A horizontal section is one outer row
 * holding a nested RecyclerView whose own adapter reads the same dataList, so list changes reach
 * it when the outer row is rebound.
 */
package com.cloud.resources.vlayout;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.cloud.resources.sview.SpaceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One section of a vlayout DelegateAdapter, known by its sub key. Rows are created and bound by
 * the OnSubViewListener: a SingleObject section shows one object, a LinearVertical section its
 * data list, and a LinearHorizontal section its data list in one horizontally scrolling row of
 * the given height.
 */
public class SubAdapter<BVH extends BaseViewHolder<VH>, VH extends BaseItemViewHolder, T> extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned copy of the caller's list; getDataList hands out this live list, so appending through
     * it changes what is shown after a notify.
     */
    private final List<T> dataList = new ArrayList<>();
    private T dataItem = null;
    private String subKey = "";
    private OnSubViewListener<BVH, VH, T> listener = null;
    private VLayoutType vLayoutType = VLayoutType.LinearVertical;
    /**
     * Read only when a horizontal row is created, so a later change affects only rows created
     * afterwards.
     */
    private int hScrollViewHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * Above 1 turns a vertical section into a grid; the other layout types ignore it.
     */
    private int spanCount = 1;
    private int groupPosition = 0;
    private int adapterPosition = 0;
    private Object shadowAdapter = null;

    /**
     * Copies the elements, so later changes to list don't reach the section; null just empties it,
     * and nothing is notified here.
     */
    public void setDataList(List<T> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
    }

    public List<T> getDataList() {
        return dataList;
    }

    public void clearDataList() {
        dataList.clear();
    }

    public void setDataItem(T dataItem) {
        this.dataItem = dataItem;
    }

    public String getSubKey() {
        return subKey;
    }

    public void setSubKey(String subKey) {
        this.subKey = subKey;
    }

    public void setOnSubViewListener(OnSubViewListener<BVH, VH, T> listener) {
        this.listener = listener;
    }

    public void setVLayoutType(VLayoutType vLayoutType) {
        this.vLayoutType = vLayoutType;
    }

    public void sethScrollViewHeight(int height) {
        this.hScrollViewHeight = height;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    /**
     * Order of the section among the others (VLayoutUtils adds sections in this order).
     */
    public int getGroupPosition() {
        return groupPosition;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    /**
     * Tells apart several sections of the same group.
     */
    public void setAdapterPosition(int adapterPosition) {
        this.adapterPosition = adapterPosition;
    }

    /**
     * The object that built this section.
     */
    public void setShadowAdapter(Object shadowAdapter) {
        this.shadowAdapter = shadowAdapter;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Example: spanCount 3 gives a three-column grid, while SingleObject and LinearHorizontal
        // both use one full-width item.
        if (vLayoutType == VLayoutType.LinearVertical) {
            return spanCount > 1 ? new GridLayoutHelper(spanCount) : new LinearLayoutHelper();
        }
        return new SingleLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Counts: SingleObject is 1 when singleItem finds something, LinearHorizontal is 1 row for
        // the whole non-empty list, and LinearVertical is one per element, so an empty list shows
        // nothing.
        if (vLayoutType == VLayoutType.SingleObject) {
            return singleItem() == null ? 0 : 1;
        }
        if (vLayoutType == VLayoutType.LinearHorizontal) {
            return dataList.isEmpty() ? 0 : 1;
        }
        return dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view in the section has the same view type, so non-horizontal rows come straight
        // from the listener, and that holder must be a BaseViewHolder for bind's cast.
        if (vLayoutType != VLayoutType.LinearHorizontal) {
            return listener.onCreateHolder(subKey);
        }
        Context context = parent.getContext();
        RecyclerView row = new RecyclerView(context);
        row.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Width fills the parent and height is hScrollViewHeight, e.g. 200 px, which fixes the
        // strip height.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, hScrollViewHeight));
        row.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Called for each child on every layout pass; the listener fills outRect through
                // SpaceItem, and leaving it untouched gives no spacing.
                listener.onHSViewSpace(subKey, new SpaceItem(outRect));
            }
        });
        row.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int type) {
                return listener.onCreateHolder(subKey);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Inner positions index dataList directly, so the inner count and the list stay in
                // step.
                bind(holder, dataList.get(position));
            }

            @Override
            public int getItemCount() {
                return dataList.size();
            }
        });
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rebinding the single horizontal row only refreshes its inner adapter against the current
        // dataList; position is 0 here.
        if (vLayoutType == VLayoutType.LinearHorizontal) {
            ((RecyclerView) holder.itemView).getAdapter().notifyDataSetChanged();
        } else {
            // For SingleObject the position is always 0 and is not used.
            bind(holder, vLayoutType == VLayoutType.SingleObject ? singleItem() : dataList.get(position));
        }
    }

    /**
     * A SingleObject section shows its data item, or else the first item of its data list.
     */
    private T singleItem() {
        // Example: dataItem null and list [a, b] gives a; with both empty it gives null, making
        // the count 0.
        return dataItem != null ? dataItem : dataList.isEmpty() ? null : dataList.get(0);
    }

    @SuppressWarnings("unchecked")
    private void bind(RecyclerView.ViewHolder holder, final T item) {
        // Relies on every holder having come from onCreateHolder and so being a BaseViewHolder; a
        // null VH is passed on as it is.
        VH vh = ((BaseViewHolder<VH>) holder).getVH();
        listener.onBindHolder(subKey, vh, item);
        // Replaced on each bind, so a recycled view reports the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(subKey, v, item);
            }
        });
    }
}
