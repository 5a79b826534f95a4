/*
 * Binds one activity-centre row: an ActivityCenterItemModel supplies a title, an introduction with
 * its own visibility, and an image string, which are written into nameTv, desTv and productIv. A
 * caller gets the binding from inflate or bind and passes a model with setActivityCenterItemModel,
 * or with setVariable and id 1. The data binding library then runs executeBindings. Between
 * passes, mDirtyFlags (guarded by synchronized(this)) records what changed: bit 0x1 for a new
 * model and bit 0x2 for a full refresh. containerRl, statusTv and timeTv are only exposed to the
 * caller; nothing here writes to them.
 */
package com.pelvivel.mibao.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvivel.mibao.R;
import com.pelvivel.mibao.viewModels.ActivityCenterItemModel;

public class DiscoverActivityCenterItemViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views that have an id but no binding expression, keyed by id to their slot in the
     * array that mapBindings returns; the static block fills slots 4 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    public final RelativeLayout containerRl;
    public final TextView desTv;
    private final RelativeLayout rootRl;
    public final TextView nameTv;
    public final ImageView productIv;
    public final TextView statusTv;
    public final TextView timeTv;
    // variables
    private ActivityCenterItemModel mActivityCenterItemModel;
    // runtime
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.container_rl, 4);
        sViewsWithIds.put(R.id.status_tv, 5);
        sViewsWithIds.put(R.id.time_tv, 6);
    }

    public DiscoverActivityCenterItemViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The layout has seven mapped views, in slots 0 to 6. Slots 0 to 3 are located by the tags
        // the layout carries, and slots 4 to 6 through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.containerRl = ((RelativeLayout) bindings[4]);
        this.desTv = ((TextView) bindings[3]);
        // Once the view is mapped, its locating tag is cleared. Views found by id (containerRl,
        // statusTv, timeTv) keep their tags untouched.
        this.desTv.setTag(null);
        this.rootRl = ((RelativeLayout) bindings[0]);
        this.rootRl.setTag(null);
        this.nameTv = ((TextView) bindings[2]);
        this.nameTv.setTag(null);
        this.productIv = ((ImageView) bindings[1]);
        this.productIv.setTag(null);
        this.statusTv = ((TextView) bindings[5]);
        this.timeTv = ((TextView) bindings[6]);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the views show the
        // model, or the null defaults, even if no setter is called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 1 is the only variable id this layout accepts. Any other id changes nothing and returns
        // false, so the caller can tell the value was not applied.
        if (1 == variableId) {
            setActivityCenterItemModel((ActivityCenterItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Any call, even with the same instance or with null, sets bit 0x1 and schedules a rebind. A
     * null model clears both texts and passes null to loadAvatar.
     */
    public void setActivityCenterItemModel(ActivityCenterItemModel ActivityCenterItemModel) {
        this.mActivityCenterItemModel = ActivityCenterItemModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public ActivityCenterItemModel getActivityCenterItemModel() {
        return mActivityCenterItemModel;
    }

    /**
     * Always returns false because no observable fields are watched. A change made inside the
     * model after it was set does not reach the views until setActivityCenterItemModel or
     * invalidateAll is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped. executeBindings treats both
            // bits alike under its 0x3 mask, so nothing is skipped.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A setter running during this pass
            // re-marks them and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String activityCenterItemModelIntroduction = null;
        // Stays 0 when the model is null, and 0 is View.VISIBLE, so desTv is shown, empty, when
        // there is no model.
        int activityCenterItemModelIntroductionVisibility = 0;
        String activityCenterItemModelTitle = null;
        String activityCenterItemModelImg = null;
        ActivityCenterItemModel activityCenterItemModel = mActivityCenterItemModel;

        // The 0x3 mask covers both the model bit and the refresh bit. For example, flags 0x2 after
        // invalidateAll give 0x2 & 0x3 = 2, which is non-zero, so the views are rewritten from the
        // current model.
        if ((dirtyFlags & 0x3L) != 0) {


            if (activityCenterItemModel != null) {
                // read activityCenterItemModel.introduction
                activityCenterItemModelIntroduction = activityCenterItemModel.getIntroduction();
                // read activityCenterItemModel.introductionVisibility
                activityCenterItemModelIntroductionVisibility = activityCenterItemModel.getIntroductionVisibility();
                // read activityCenterItemModel.title
                activityCenterItemModelTitle = activityCenterItemModel.getTitle();
                // read activityCenterItemModel.img
                activityCenterItemModelImg = activityCenterItemModel.getImg();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.desTv, activityCenterItemModelIntroduction);
            this.desTv.setVisibility(activityCenterItemModelIntroductionVisibility);
            TextViewBindingAdapter.setText(this.nameTv, activityCenterItemModelTitle);
            // The image string goes to the model's static loadAvatar, even when it is null.
            ActivityCenterItemModel.loadAvatar(this.productIv, activityCenterItemModelImg);
        }
    }

    /**
     * Uses the default binding component and the given parent, attaching only when attachToRoot is
     * true.
     */
    public static DiscoverActivityCenterItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DiscoverActivityCenterItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                                DataBindingComponent bindingComponent) {
        return (DiscoverActivityCenterItemViewBinding) DataBindingUtil.<DiscoverActivityCenterItemViewBinding>inflate(inflater, R.layout.discover_activity_center_item_view, root, attachToRoot, bindingComponent);
    }

    public static DiscoverActivityCenterItemViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DiscoverActivityCenterItemViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root receives no layout params from a container, then
        // checks the tag and binds the view.
        return bind(inflater.inflate(R.layout.discover_activity_center_item_view, null, false), bindingComponent);
    }

    public static DiscoverActivityCenterItemViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DiscoverActivityCenterItemViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout tags its root with this string. A view from any other layout fails here with
        // a RuntimeException that names the tag it carried.
        if (!"layout/discover_activity_center_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DiscoverActivityCenterItemViewBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): activityCenterItemModel
        flag 1 (0x2L): null
    flag mapping end*/
}
