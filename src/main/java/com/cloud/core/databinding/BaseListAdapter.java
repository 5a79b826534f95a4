/*
 * Adapts a list to a ListView through data binding. getView reuses the binding already attached to
 * a recycled row, or inflates a new one, and then getItemView puts the item into the binding
 * variable and flushes it at once. Subclasses can override getItemView to add bindings. The
 * adapter reads the list it was given directly, so a caller that changes the list must call
 * notifyDataSetChanged.
 */
package com.cloud.core.databinding;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 数据绑定适配器: 每项用 layoutId 布局，数据项设置到绑定变量 variableId
 */
public class BaseListAdapter<T, B extends ViewDataBinding> extends BaseAdapter {

    private final Context context;
    private List<T> datalist;
    private final int layoutId;
    private final int variableId;

    public BaseListAdapter(Context context, List<T> datalist, int layoutId, int variableId) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        this.datalist = datalist == null ? new ArrayList<T>() : datalist;
        this.layoutId = layoutId;
        this.variableId = variableId;
    }

    public Context getContext() {
        return context;
    }

    public List<T> getDatalist() {
        return datalist;
    }

    @Override
    public int getCount() {
        return datalist.size();
    }

    @Override
    public Object getItem(int position) {
        return datalist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row that was not inflated through data binding has no binding, so a new row
        // is inflated instead of reusing it.
        ViewDataBinding binding = convertView == null ? null : DataBindingUtil.getBinding(convertView);
        if (binding == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false);
        }
        getItemView(position, binding);
        return binding.getRoot();
    }

    /**
     * 把第 position 项设置到绑定变量并立即刷新视图; 子类可覆盖后补充绑定
     */
    protected void getItemView(int position, ViewDataBinding binding) {
        binding.setVariable(variableId, datalist.get(position));
        // Executing bindings right away keeps a reused row from briefly showing the previous
        // item's values.
        binding.executePendingBindings();
    }
}
