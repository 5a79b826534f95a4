/*
 * Pull-to-refresh header that shows a 20dp spinning progress drawable, centred in a row at least
 * 60dp tall. The refresh layout drives it through the RefreshHeader callbacks. The drawable starts
 * animating when onStartAnimator fires and stops in onFinish. Most other callbacks are empty, so
 * pull distance, drag and primary colours leave the header unchanged.
 */
package com.cloud.im.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cloud.core.utils.PixelUtils;
import com.cloud.resources.refresh.api.RefreshHeader;
import com.cloud.resources.refresh.api.RefreshKernel;
import com.cloud.resources.refresh.api.RefreshLayout;
import com.cloud.resources.refresh.constant.RefreshState;
import com.cloud.resources.refresh.constant.SpinnerStyle;
import com.cloud.resources.refresh.internal.ProgressDrawable;

public class RxMListHeader extends LinearLayout implements RefreshHeader {

    /**
     * Shared by three methods: initView installs it in the image view, and the start and finish
     * callbacks run and halt its animation.
     */
    private ProgressDrawable progressDrawable;
    private ImageView imageView;


    public RxMListHeader(Context context) {
        super(context);
        initView(context);
    }

    public RxMListHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {

        setGravity(Gravity.CENTER);

        progressDrawable = new ProgressDrawable();
        imageView = new ImageView(context);
        imageView.setImageDrawable(progressDrawable);
        // Despite the name, this is a fixed 20dp size in pixels, used for both the width and the
        // height of the image view.
        int wrapContent = PixelUtils.dip2px(context, 20);

        addView(imageView, wrapContent, wrapContent);
        setMinimumHeight(PixelUtils.dip2px(context, 60));
    }


    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onPullingDown(float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void onReleasing(float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int extendHeight) {
        progressDrawable.start();
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Stopping here pairs with start() in onStartAnimator, so the spinner only turns between
        // those two callbacks.
        progressDrawable.stop();
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal drag is declined, which is why onHorizontalDrag has nothing to do.
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Only the Refreshing state is acted on; any other transition leaves the image view's
        // visibility as it is.
        if (newState == RefreshState.Refreshing) {
            imageView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onRefreshReleased(RefreshLayout layout, int height, int extendHeight) {

    }
}
