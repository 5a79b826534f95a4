/*
 * Shows saved search keywords in a ListView, and each row has a delete control. getView tags the
 * delete view with its row position. The click handler reads that position, deletes the stored
 * keyword, removes it from the list and redraws.
 */
package com.pelvivel.mibao.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.core.utils.ConvertUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.SearchKeyBean;
import com.pelvivel.mibao.utils.SearchHistoryUtils;

import java.util.List;

public class SearchHistoryApdater extends BaseAdapter {

    private Context context;
    private List<SearchKeyBean> items;

    public SearchHistoryApdater(Context context, List<SearchKeyBean> data) {
        this.context = context;
        this.items = data;
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // items must not be null. Each row shows the entry's search key.
        String str = items.get(position).getSearchKey();

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(context);
            convertView = holder.getContentView();
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.searchHistoryTv.setText(str);
        // Rows are recycled, so the position is written again on every bind to keep the delete tag
        // pointing at the current row.
        holder.deleteHistoryTv.setTag(position);

        return convertView;
    }

    class ViewHolder{
        @BindView(R.id.search_history_tv)
        TextView searchHistoryTv;
        @BindView(R.id.delete_history_tv)
        TextView deleteHistoryTv;

        private final View contentView;

        public ViewHolder(Context context) {
            contentView = View.inflate(context, R.layout.search_history_item_layout, null);
            ButterKnife.bind(this, contentView);
        }

        public View getContentView() {
            return contentView;
        }

        @OnClick(R.id.delete_history_tv)
        public void setOnDeleteClick(View v){
            // The tag holds the row position set in getView; ConvertUtils turns it back into an
            // int.
            int position = ConvertUtils.toInt(v.getTag());
            SearchKeyBean item = (SearchKeyBean) getItem(position);
            SearchHistoryUtils.delete(v.getContext(),item);
            // This removes by index from the list the caller passed in, so the caller's list
            // changes too. With three entries, deleting position 1 moves the old position 2 to 1.
            items.remove(position);
            // The redraw calls getView again, which writes the shifted positions into the delete
            // tags.
            notifyDataSetChanged();
        }
    }
}
