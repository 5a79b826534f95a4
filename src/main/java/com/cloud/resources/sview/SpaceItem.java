package com.cloud.resources.sview;

import android.graphics.Rect;

/**
 * The spacing (item offsets) of one item in a horizontal row, filled in by the listener.
 */
public class SpaceItem {

    private final Rect outRect;

    public SpaceItem(Rect outRect) {
        this.outRect = outRect;
    }

    /**
     * Returns the Rect passed in, so edits to it set the item's offsets.
     */
    public Rect getOutRect() {
        return outRect;
    }
}
