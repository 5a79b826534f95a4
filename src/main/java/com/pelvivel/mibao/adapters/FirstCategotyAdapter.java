/*
 * Feeds a ListView of first-level categories from a list of CategoryItem, one row per item. Each
 * row shows the item's name, and the item's isChick flag picks the styling: darker text with the
 * underline shown when set, lighter text with the underline removed otherwise. Rows are recycled
 * through a ViewHolder kept in the row's tag, so the holder must be created once per new row and
 * read back on reuse.
 */
package com.pelvivel.mibao.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.CategoryItem;

import java.util.List;

/** 一级分类
 * @packName com.pelvivel.mibao.adapters
 * @className FirstCategotyAdapter
 */

public class FirstCategotyAdapter extends BaseAdapter {
	private Context context;
    
    /**
     * The caller's list object itself is kept, so count and rows follow whatever that list holds
     * when the adapter is next asked.
     */
    private List<CategoryItem> categories;
    
    public FirstCategotyAdapter(Context context, List<CategoryItem> categories) {
        this.context = context;
        this.categories = categories;
    }
    
    @Override
    public int getCount() {
        return categories.size();
    }
    
    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        // The id is just the position, so it is not stable if items are inserted or removed.
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means a fresh row: a new holder inflates it and is stored as the tag.
        // Otherwise the tag set here earlier is read back.
        if (convertView == null) {
            holder = new ViewHolder(context);
            convertView = holder.getContentView();
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.categoryNameTv.setText(categories.get(position).getName());
        // Both branches set the text colour and the line visibility, so a recycled row never keeps
        // the previous item's highlight.
        if (categories.get(position).isChick()){
            holder.categoryNameTv.setTextColor(context.getResources().getColor(R.color.color_555555));
            holder.categoryLineView.setVisibility(View.VISIBLE);
        }else {
            holder.categoryNameTv.setTextColor(context.getResources().getColor(R.color.color_9b9b9b));
            holder.categoryLineView.setVisibility(View.GONE);
        }
        return convertView;
    }
    
    /**
     * Inflates the row layout with no parent and binds its views by annotation, so the fields are
     * filled before getView uses them.
     */
    class ViewHolder {
        private final View rootView;
        @BindView(R.id.category_line_view)
        View categoryLineView;
        @BindView(R.id.category_name_tv)
        TextView categoryNameTv;
        
        public ViewHolder(Context context) {
            rootView = View.inflate(context, R.layout.first_category_item_layout,null);
            ButterKnife.bind(this, rootView);
        }
        public View getContentView() {
            return rootView;
        }
    }
}
