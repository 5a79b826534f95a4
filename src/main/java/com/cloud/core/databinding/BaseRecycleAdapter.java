/*
 * RecyclerView counterpart of BaseListAdapter. onCreateViewHolder inflates layoutId through data
 * binding and wraps the result in a BindingViewHolder, and onBindViewHolder passes that holder's
 * binding to bindViewHolder, which sets the item and flushes it. The list passed in is used
 * directly, so changes to it need the usual notify calls.
 */
package com.cloud.core.databinding;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 数据绑定适配器: 每项用 layoutId 布局，数据项设置到绑定变量 variableId
 */
public class BaseRecycleAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<BindingViewHolder<B>> {

    private final Context context;
    private List<T> datalist;
    private final int layoutId;
    private final int variableId;

    public BaseRecycleAdapter(Context context, List<T> datalist, int layoutId, int variableId) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount returns 0.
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
    public BindingViewHolder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false);
        return new BindingViewHolder<B>(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<B> holder, int position) {
        bindViewHolder(holder.getBinding(), variableId, position);
    }

    /**
     * 把第 position 项设置到绑定变量并立即刷新视图
     */
    protected void bindViewHolder(ViewDataBinding binding, int variableId, int position) {
        binding.setVariable(variableId, datalist.get(position));
        // Flushing immediately keeps a rebound row from briefly showing the values of the item it
        // held before.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return datalist.size();
    }
}
