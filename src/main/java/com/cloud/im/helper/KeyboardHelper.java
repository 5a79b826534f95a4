package com.cloud.im.helper;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's visible height to tell when the soft keyboard opens or closes.
 */
public class KeyboardHelper {

    public interface KeyboardListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    /**
     * A shrink of more than a fifth of the window counts as the keyboard showing; the height given
     * is the keyboard's.
     */
    public static void setListener(Activity activity, final KeyboardListener listener) {
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int lastVisibleHeight = 0;

            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                int visibleHeight = rect.height();
                if (lastVisibleHeight != 0 && listener != null) {
                    int diff = lastVisibleHeight - visibleHeight;
                    if (diff > root.getHeight() / 5) {
                        listener.keyBoardShow(diff);
                    } else if (-diff > root.getHeight() / 5) {
                        listener.keyBoardHide(-diff);
                    }
                }
                lastVisibleHeight = visibleHeight;
            }
        });
    }
}
