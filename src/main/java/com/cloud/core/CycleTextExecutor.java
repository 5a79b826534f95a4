/*
 * Animates a suffix by running tick again every 500 ms on the main looper. start resets count and
 * calls tick directly, so the first callback runs at once on the caller's thread.
 */
package com.cloud.core;

import android.os.Handler;
import android.os.Looper;

/**
 * 循环文本: 每500ms 把 cycleText 的前0..n个字符附加到 oldMsg 之后(如"连接中" + "", ".", "..", "...")
 */
public abstract class CycleTextExecutor {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String oldMsg = "";
    private String cycleText = "";
    private int count = 0;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            onDoingExecutor(oldMsg, cycleText.substring(0, count));
            // count runs from 0 through the text length inclusive, so a three-character text gives
            // four steps. An empty text keeps sending an empty suffix.
            count = count >= cycleText.length() ? 0 : count + 1;
            handler.postDelayed(this, 500);
        }
    };

    public void start(String oldMsg, String cycleText) {
        stop();
        this.oldMsg = oldMsg == null ? "" : oldMsg;
        this.cycleText = cycleText == null ? "" : cycleText;
        this.count = 0;
        tick.run();
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }

    protected abstract void onDoingExecutor(String oldMsg, String addMsg);
}
