// Stand-in for the marqueen library (com.gongwen.marqueen), which is not served.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Turns each data item into a row view for a MarqueeView. */
public abstract class MarqueeFactory<T extends View, E> {
    protected final Context mContext;
    private final List<T> views = new ArrayList<>();
    private MarqueeView marqueeView;

    public MarqueeFactory(Context context) {
        this.mContext = context;
    }

    protected abstract T generateMarqueeItemView(E data);

    public void setData(List<E> data) {
        views.clear();
        for (E item : data) {
            views.add(generateMarqueeItemView(item));
        }
        if (marqueeView != null) {
            marqueeView.refresh();
        }
    }

    List<T> getMarqueeViews() {
        return views;
    }

    void attach(MarqueeView view) {
        marqueeView = view;
    }
}
