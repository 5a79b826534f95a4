/*
 * Supplies the keys of a grid-based virtual keyboard. Each key is a map whose "name" entry is its
 * label. getView inflates a key cell once, caches its two child views in a ViewHolder2 stored as
 * the view's tag, and reuses them for recycled cells. The position decides whether a key shows its
 * text or the delete layout.
 */
package com.pelvivel.mibao.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvivel.mibao.R;

import java.util.ArrayList;
import java.util.Map;

public class VirtualKeyboardAdapter extends BaseAdapter {
    /**
     * 上下文参数
     */
    private Context context;

    /**
     * One map per key, in grid order. Labels come from the "name" key.
     */
    private ArrayList<Map<String, String>> keyList;

    public VirtualKeyboardAdapter(Context context, ArrayList<Map<String, String>> keyList) {
        this.context = context;
        this.keyList = keyList;
    }

    @Override
    public int getCount() {
        // The grid shows exactly as many cells as there are maps in keyList.
        return keyList.size();
    }

    @Override
    public Object getItem(int position) {
        return keyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is also the id, because the list has no ids of its own.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder;
        // A new cell is inflated and its children are looked up only once. Recycled cells get the
        // same holder back from the tag instead.
        if (convertView == null) {

            convertView = View.inflate(this.context, R.layout.grid_item_virtual_keyboard, null);
            holder = new ViewHolder2();

            holder.keyText = (TextView) convertView.findViewById(R.id.btn_keys);

            holder.deleteLayout = (RelativeLayout) convertView.findViewById(R.id.imgDelete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }

        // Position 9 shows its "name" label like a digit key. Position 11 is never read for a
        // label, so its map needs no "name" entry.
        if (position == 9) {
            // 自定义按钮
            holder.deleteLayout.setVisibility(View.INVISIBLE);
            holder.keyText.setVisibility(View.VISIBLE);
            holder.keyText.setText(keyList.get(position).get("name"));
        } else if (position == 11) {
            // 删除按钮
            holder.keyText.setBackgroundResource(R.mipmap.hidden_key_board);
            // At position 11 the text view is hidden but still holds a background, and the delete
            // layout is shown over it.
            holder.deleteLayout.setVisibility(View.VISIBLE);
            holder.keyText.setVisibility(View.INVISIBLE);
        } else {
            // 其他数字按钮

            holder.deleteLayout.setVisibility(View.INVISIBLE);
            holder.keyText.setVisibility(View.VISIBLE);
            holder.keyText.setText(keyList.get(position).get("name"));
        }

        return convertView;
    }

    /**
     * Caches the key label and delete layout of one cell so that rebinding skips findViewById.
     */
    public final class ViewHolder2 {
        public TextView keyText;
        public RelativeLayout deleteLayout;
    }
}
