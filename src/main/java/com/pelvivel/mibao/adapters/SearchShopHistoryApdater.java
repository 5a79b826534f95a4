/*
 * Lists saved shop-search keywords, one row per SearchShopKeyBean, each row with a delete view.
 * getView reuses a recycled row's holder through the view tag and writes the row position onto the
 * delete view's tag. A click reads that position back, deletes the keyword through
 * SearchHistoryUtils, removes it from the list and asks the list to redraw. The constructor keeps
 * the caller's list reference, so removals also appear in that list.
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
import com.pelvivel.mibao.beans.SearchShopKeyBean;
import com.pelvivel.mibao.utils.SearchHistoryUtils;

import java.util.List;

/**
 * @describe 搜索商品历史记录适配器
 */
public class SearchShopHistoryApdater extends BaseAdapter {

    private Context context;

    private List<SearchShopKeyBean> historyList;

    public SearchShopHistoryApdater(Context context, List<SearchShopKeyBean> historyList) {
        this.context = context;
        this.historyList = historyList;
    }

    @Override
    public int getCount() {
        return historyList.size();
    }

    @Override
    public Object getItem(int position) {
        return historyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchShopKeyBean shopKeyBean = historyList.get(position);

        String searchKey = shopKeyBean.getSearchShopKey();

        ViewHolder holder = null;
        if (null == convertView) {
            holder = new ViewHolder(context);
            convertView = holder.getContentView();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.searchHistoryTv.setText(searchKey);
        // Set on every bind, not only on inflation, because a recycled row may now show a
        // different position; the delete handler reads this tag to decide which entry to remove.
        holder.deleteHistoryTv.setTag(position);

        return convertView;
    }

    class ViewHolder {

        private final View rootView;

        @BindView(R.id.search_history_tv)
        TextView searchHistoryTv;

        @BindView(R.id.delete_history_tv)
        TextView deleteHistoryTv;

        public ViewHolder(Context context) {
            rootView = View.inflate(context, R.layout.search_history_item_layout, null);
            ButterKnife.bind(this, rootView);
        }

        public View getContentView() {
            return rootView;
        }

        @OnClick(R.id.delete_history_tv)
        public void setOnDeleteClick(View v) {
            int delIndex = ConvertUtils.toInt(v.getTag());
            // The bean is fetched before the removal below, because removing shifts later entries
            // down; e.g. deleting index 2 of 5 moves the old index 3 to 2.
            SearchShopKeyBean searchShopKeyBean= (SearchShopKeyBean) SearchShopHistoryApdater.this.getItem(delIndex);
            SearchHistoryUtils.deleteShop(v.getContext(),searchShopKeyBean);
            // 从集合中删除元素
            SearchShopHistoryApdater.this.historyList.remove(delIndex);
            // Redrawing rebinds the remaining rows, so each delete tag gets its new position.
            SearchShopHistoryApdater.this.notifyDataSetChanged();
        }
    }
}
