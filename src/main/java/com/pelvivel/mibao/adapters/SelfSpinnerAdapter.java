/*
 * Shows a list of plain strings as spinner rows, one text view each. getView recycles rows through
 * the view tag and copies the string at the position into the text view. getItem returns that same
 * string. The adapter keeps the caller's list reference.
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

import java.util.List;

public class SelfSpinnerAdapter extends BaseAdapter {

    private Context context;

    private List<String> spinnerItems;

    public SelfSpinnerAdapter(Context context, List<String> spinnerItems) {
        this.context = context;
        this.spinnerItems = spinnerItems;
    }

    @Override
    public int getCount() {
        return spinnerItems.size();
    }

    @Override
    public Object getItem(int position) {
        return spinnerItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Only a fresh inflation binds views. Recycled rows carry their holder in the tag, so the
        // cast there relies on every row coming from this adapter.
        ViewHolder holder = null;
        if (null == convertView) {
            holder = new ViewHolder(context);
            convertView = holder.getContentView();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String content = spinnerItems.get(position);
        holder.spinnerContentTv.setText(content);

        return convertView;
    }

    class ViewHolder {
        private final View rootView;

        @BindView(R.id.spinner_content_tv)
        TextView spinnerContentTv;

        public ViewHolder(Context context) {
            rootView = View.inflate(context, R.layout.spinner_item_layout, null);
            ButterKnife.bind(this, rootView);
        }

        public View getContentView() {
            return rootView;
        }
    }
}
