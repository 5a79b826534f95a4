/*
 * Lists goods specification parameters where some entries are group headers and the rest are
 * name/value rows. An entry whose groupId is 1 is treated as a header; any other groupId is a
 * parameter row. Both kinds inflate the same layout, and getView switches between them by showing
 * one section and hiding the other, so a recycled row always has its visibility reset. Holders are
 * kept in the row tag for reuse.
 */
package com.pelvivel.mibao.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.SpecificationParameter;

import java.util.List;

/** 商品参数适配器
 * @packName com.pelvivel.mibao.adapters
 */

public class GoodsParamaterAdapter extends BaseAdapter {
	private Context context;
    private List<SpecificationParameter> parameters;
    
    public GoodsParamaterAdapter(Context context, List<SpecificationParameter> parameters) {
        this.context = context;
        this.parameters = parameters;
    }
    
    @Override
    public int getCount() {
        return parameters.size();
    }
    
    @Override
    public Object getItem(int position) {
        return parameters.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public int getViewTypeCount() {
        // Two types let ListView keep header and parameter rows in separate recycle pools,
        // matching the 0 and 1 returned below.
        return 2;
    }
    
    @Override
    public int getItemViewType(int position) {
        // For example, groupId 1 gives type 1 (header) and groupId 3 gives type 0 (parameter row).
        return parameters.get(position).getGroupId()==1? 1 :0;//0：参数条目，1：分组
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SpecificationParameter parameter = parameters.get(position);
        ViewHolder holder = null;
        // Since both types share one layout, a new row is built the same way whichever type it is.
        if (convertView == null) {
            holder = new ViewHolder(context);
            convertView = holder.getContentView();
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        //判断是参数条目条目还是分组
        int viewType = getItemViewType(position);
        // Headers fill only the group name from getName; parameter rows fill the name and value
        // text views and leave the header text as it was, hidden.
        if (viewType==1){//分组条目
            holder.groupNameLl.setVisibility(View.VISIBLE);
            holder.goodsParameterItemRl.setVisibility(View.GONE);
            holder.groupNameTv.setText(parameter.getName());
        }else {
            holder.groupNameLl.setVisibility(View.GONE);
            holder.goodsParameterItemRl.setVisibility(View.VISIBLE);
            holder.parameterNameTv.setText(parameter.getParameterName());
            holder.parameterValueTv.setText(parameter.getParameterValue());
        }
        return convertView;
    }
    
    class ViewHolder {
        private final View rootView;
        @BindView(R.id.group_name_tv)
        TextView groupNameTv;
        @BindView(R.id.group_name_ll)
        LinearLayout groupNameLl;
        @BindView(R.id.parameter_name_tv)
        TextView parameterNameTv;
        @BindView(R.id.parameter_value_tv)
        TextView parameterValueTv;
        @BindView(R.id.goods_parameter_item_rl)
        LinearLayout goodsParameterItemRl;
        
        public ViewHolder(Context context) {
            rootView = View.inflate(context, R.layout.goods_parameter_item_layout,null);
            ButterKnife.bind(this, rootView);
        }
        public View getContentView() {
            return rootView;
        }
    }
}
