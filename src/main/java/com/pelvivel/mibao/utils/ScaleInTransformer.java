package com.pelvivel.mibao.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * A {@link ViewPager.PageTransformer} which scales out the page.
 */
public class ScaleInTransformer implements ViewPager.PageTransformer {
    private float minScale = 0.9f;

    public ScaleInTransformer() {
    }

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();
        float scaleFactor = 0;
        // Scaling is centred on the page by default. Integer division rounds odd sizes down.
        view.setPivotY(pageHeight / 2);
        view.setPivotX(pageWidth / 2);
        // Position -1 is fully off to the left, 0 is centred and 1 is fully off to the right.
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setScaleX(minScale);
            view.setScaleY(minScale);
            view.setPivotX(pageWidth);
        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            if (position < 0) {
                // Scale grows linearly from minScale at -1 to 1 at 0, e.g. -0.5 gives 0.5 × 0.1 +
                // 0.9 = 0.95.
                scaleFactor = (1 + position) * (1 - minScale) + minScale;
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                // The pivot slides from pageWidth at -1 to the centre at 0, so the page shrinks
                // toward its right edge.
                view.setPivotX(pageWidth * (0.5f * -position + 0.5f));
            } else {
                scaleFactor = (1 - position) * (1 - minScale) + minScale;
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);
                // The pivot slides from the centre at 0 to the left edge at 1.
                view.setPivotX(pageWidth * (0.5f * (1 - position)));
            }
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setPivotX(0);
            view.setScaleX(minScale);
            view.setScaleY(minScale);
        }
    }
}
