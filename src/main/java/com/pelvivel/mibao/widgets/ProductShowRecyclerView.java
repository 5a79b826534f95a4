/*
 * A RecyclerView that accepts saved state it cannot restore. onRestoreInstanceState catches any
 * Exception thrown by RecyclerView's own restore, so the view keeps its current state instead of
 * failing the whole restore.
 */
package com.pelvivel.mibao.widgets;

import android.content.Context;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class ProductShowRecyclerView extends RecyclerView {
    public ProductShowRecyclerView(Context context) {
        super(context);
    }

    public ProductShowRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductShowRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable savedState) {
        try {
            super.onRestoreInstanceState(savedState);
        }catch (Exception e){
            // a state that cannot be restored is ignored
        }
    }
}
