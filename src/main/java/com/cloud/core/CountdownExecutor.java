/*
 * Counts down on the main looper. start resets remaining, reports it once and schedules tick,
 * which subtracts period and reschedules itself until remaining reaches 0.
 */
package com.cloud.core;

import android.os.Handler;
import android.os.Looper;

/**
 * 倒计时执行器: start 时以总秒数调用 onPerExecutor，之后每个周期(秒)以剩余秒数调用 onDoingExecutor，
 * 剩余为0时调用 onPostExecutor。回调在主线程执行。
 */
public abstract class CountdownExecutor<T> {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long period = 1;
    private int countdownTotalTime = 0;
    private int remaining = 0;
    private T extras;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // remaining drops by period and is clamped at 0. A total of 5 with period 2 reports 3,
            // then 1, then 0, and then onPostExecutor runs.
            remaining -= (int) period;
            if (remaining < 0) remaining = 0;
            onDoingExecutor(remaining, extras);
            if (remaining <= 0) {
                stop();
                onPostExecutor(extras);
            } else {
                handler.postDelayed(this, period * 1000);
            }
        }
    };

    public void setPeriod(long period) {
        // A period of zero or less becomes 1 second.
        this.period = period <= 0 ? 1 : period;
    }

    public void setCountdownTotalTime(int countdownTotalTime) {
        this.countdownTotalTime = countdownTotalTime;
    }

    public void setExtras(T extras) {
        this.extras = extras;
    }

    public void start() {
        // Stopping first keeps a restart from running two tick chains at once.
        stop();
        remaining = countdownTotalTime;
        onPerExecutor(remaining, extras);
        handler.postDelayed(tick, period * 1000);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }

    protected void onPerExecutor(int countdownSeconds, T extras) {
    }

    protected abstract void onDoingExecutor(int countdownSeconds, T extras);

    protected void onPostExecutor(T extras) {
    }
}
