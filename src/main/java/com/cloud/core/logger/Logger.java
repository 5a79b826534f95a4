/*
 * Thin wrapper over android.util.Log that writes errors under a fixed tag; the shared instance L
 * uses the tag "Logger". String.valueOf makes a null message log as the text null.
 */
package com.cloud.core.logger;

import android.util.Log;

/**
 * 日志输出(android.util.Log)，通过 Logger.L 使用
 */
public class Logger {

    public static final Logger L = new Logger("Logger");

    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void error(Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }

    public void error(String message) {
        Log.e(tag, String.valueOf(message));
    }

    public void error(String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
