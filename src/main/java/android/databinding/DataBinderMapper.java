package android.databinding;

import android.view.View;

/**
 * The mapper the 1.3.1 runtime creates with {@code new DataBinderMapper()}: it forwards to the
 * generated {@link DataBinderMapperImpl}, made on first use, and carries the app's minimum SDK.
 */
public class DataBinderMapper {
    /**
     * Minimum SDK the app was built for, kept in the mapper as the 1.3.1 runtime expects.
     */
    static final int TARGET_MIN_SDK = 19;
    private DataBinderMapperImpl impl;

    /**
     * Every call goes through here, so the generated mapper is built on the first lookup, not with
     * this object.
     */
    private DataBinderMapperImpl impl() {
        if (impl == null) {
            impl = new DataBinderMapperImpl();
        }
        return impl;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return impl().getDataBinder(bindingComponent, view, layoutId);
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return impl().getDataBinder(bindingComponent, views, layoutId);
    }

    public int getLayoutId(String tag) {
        return impl().getLayoutId(tag);
    }

    public String convertBrIdToString(int id) {
        return impl().convertBrIdToString(id);
    }
}
