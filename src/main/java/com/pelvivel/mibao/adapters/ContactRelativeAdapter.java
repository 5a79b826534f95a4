/*
 * Shows a list of relation strings, one TextView per row, using the select_contact_item_layout
 * layout. Rows are reused: the ViewHolder is created with the row on first use, stored as the
 * row's tag and fetched from that tag afterwards. As a result, only the text changes for each
 * position.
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

public class ContactRelativeAdapter extends BaseAdapter {

    private Context context;
    private List<String> relations;


    public ContactRelativeAdapter(Context context,List<String> relations){
        this.context = context;
        this.relations = relations;
    }

    @Override
    public int getCount() {
        // The list must be non-null, because getCount, getItem and getView read it without a
        // check.
        return relations.size();
    }

    @Override
    public Object getItem(int position) {
        return relations.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String relation = relations.get(position);
        ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder(context);
            convertView = holder.getContentView();
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        // Only the text is reset on a reused row, which is all the row holds.
        holder.contactRelationTv.setText(relation);
        return convertView;
    }

    class ViewHolder{

        private final View rootView;

        @BindView(R.id.contact_relation_tv)
        TextView contactRelationTv;

        public ViewHolder(Context context){
            // The row is inflated with no parent view, and ButterKnife then fills
            // contactRelationTv from it.
            rootView = View.inflate(context, R.layout.select_contact_item_layout, null);
            ButterKnife.bind(this, rootView);
        }

        public View getContentView(){
            return rootView;
        }
    }
}
