/*
 * Builds a single-item sub-adapter that shows one H5WebView, for use as one section of a
 * section-based layout. getSubAdapter fills in the section key and group position from
 * HomeSectionType.Activity, a SingleObject layout type and the shared listener. The listener
 * creates an ItemViewHolder wrapped in a BaseViewHolder, then on bind hands the activity to the
 * web view and loads the string passed as the last argument.
 */
package com.pelvivel.mibao.adapters;

import android.app.Activity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloud.resources.vlayout.BaseItemViewHolder;
import com.cloud.resources.vlayout.BaseViewHolder;
import com.cloud.resources.vlayout.OnSubViewListener;
import com.cloud.resources.vlayout.SubAdapter;
import com.cloud.resources.vlayout.VLayoutType;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.components.H5WebView;
import com.pelvivel.mibao.credit.HomeSectionType;

/** 显示H5界面的适配器
 */
public class H5Adapter {
	private Activity activity = null;

    public H5Adapter(Activity activity) {
        this.activity = activity;
    }
    

    /**
     * The key is the enum name and the group position its ordinal, so both follow the Activity
     * constant's name and place in HomeSectionType.
     */
    public SubAdapter<BaseViewHolder<ItemViewHolder>, ItemViewHolder, String> getSubAdapter() {
        SubAdapter<BaseViewHolder<ItemViewHolder>, ItemViewHolder, String> subAdapter =
                new SubAdapter<>();
        subAdapter.setDataItem("");
        subAdapter.setSubKey(HomeSectionType.Activity.name());
        subAdapter.setOnSubViewListener(listener);
        subAdapter.setVLayoutType(VLayoutType.SingleObject);
        subAdapter.setGroupPosition(HomeSectionType.Activity.ordinal());
        return subAdapter;
    }

    /**
     * 适配器的回调
     */
    private OnSubViewListener<BaseViewHolder<ItemViewHolder>, ItemViewHolder, String> listener = new OnSubViewListener<BaseViewHolder<ItemViewHolder>, ItemViewHolder, String>() {

        @Override
        public BaseViewHolder<ItemViewHolder> onCreateHolder(String dataItem) {
            // The inner holder is stored on the wrapper with setVH so the bind callback receives
            // it typed as ItemViewHolder.
            ItemViewHolder itemViewHolder = new ItemViewHolder();
            BaseViewHolder<ItemViewHolder> baseViewHolder = new BaseViewHolder<>(itemViewHolder.getContentView());
            baseViewHolder.setVH(itemViewHolder);
            return baseViewHolder;
        }

        @Override
        public void onBindHolder(String dataItem, ItemViewHolder holder, String s) {
            // The activity is set before loadUrl so the web view has it when loading starts.
            holder.h5Wv.setActivity(activity);
            holder.h5Wv.loadUrl(s);
        }

    };

    /**
     * 内部类Holder
     */
    public class ItemViewHolder extends BaseItemViewHolder {

        @BindView(R.id.h5_wv) H5WebView h5Wv;

        /**
         * As an inner class it inflates with the enclosing adapter's activity, so it must be
         * created through an H5Adapter instance.
         */
        public ItemViewHolder() {
            View contentView = View.inflate(activity, R.layout.h5_webview_ctrl, null);
            ButterKnife.bind(this, contentView);
            this.setContentView(contentView);
        }

    }
}
