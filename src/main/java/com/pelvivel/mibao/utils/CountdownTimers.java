/*
 * Keeps two process-wide countdowns, one for login and one for the forget-password flow, plus a
 * phone number shared between screens. Starting a timer sets its total and starts its
 * CountdownExecutor. Each tick copies the remaining seconds into loginTime or forgetTime, which
 * callers read through the getters, and the finish callback stops that executor.
 */
package com.pelvivel.mibao.utils;

import com.cloud.core.CountdownExecutor;

import java.util.concurrent.atomic.AtomicReference;

public class CountdownTimers {
    /**
     * Holds the single instance; the compareAndSet in getInstance makes concurrent first callers
     * all receive the same object.
     */
    private static final AtomicReference<CountdownTimers> instanceRef = new AtomicReference<CountdownTimers>();
    /**
     * Last remaining-seconds value reported by the login countdown; 0 until its first tick.
     */
    private int loginTime = 0;
    /**
     * Last remaining-seconds value reported by the forget-password countdown; 0 until its first
     * tick.
     */
    private int forgetTime = 0;
    private String phone;

    private CountdownExecutor loginCountdown = new CountdownExecutor() {
        @Override
        protected void onDoingExecutor(int countdownSecs, Object tag) {
            CountdownTimers.this.loginTime = countdownSecs;
        }

        @Override
        protected void onPostExecutor(Object tag) {
            // Stops the executor when the countdown ends; loginTime keeps the last value
            // onDoingExecutor stored.
            loginCountdown.stop();
        }
    };
    private CountdownExecutor forgetCountdown = new CountdownExecutor() {
        @Override
        protected void onDoingExecutor(int countdownSecs, Object tag) {
            CountdownTimers.this.forgetTime = countdownSecs;
        }

        @Override
        protected void onPostExecutor(Object tag) {
            // Stops the forget-password executor at the end; forgetTime keeps its last reported
            // value.
            forgetCountdown.stop();
        }
    };

    /**
     * 初始化一个默认的实例{@link CountdownTimers}的新实例。
     */
    private CountdownTimers() {

    }

    /**
     * 获取当前实例
     * @return returns the instance.
     */
    public static CountdownTimers getInstance() {
        // If two threads race, both may construct an object, but only the one whose compareAndSet
        // succeeds is stored. The other thread loops and returns the stored instance.
        while (true) {
            CountdownTimers current = instanceRef.get();
            if (current != null) {
                return current;
            }

            current = new CountdownTimers();
            if (instanceRef.compareAndSet(null, current)) {
                return current;
            }
        }
    }

    public int getForgetTime() {
        return forgetTime;
    }

    public int getLoginTime() {
        return loginTime;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * 启动忘记密码定时器
     * @param time
     */
    public void startForgetTimer(int time) {
        // The total is set before start, so this run uses the new duration.
        this.forgetCountdown.setCountdownTotalTime(time);
        this.forgetCountdown.start();
    }

    /**
     * 启动登录定时器
     * @param time
     */
    public void startLoginTimer(int time) {
        // The total is set before start, so this login run uses the given duration.
        this.loginCountdown.setCountdownTotalTime(time);
        this.loginCountdown.start();
    }
}
