/*
 * Hands out fixed-size thread pools cached by thread count, so callers asking for the same size
 * share one pool.
 */
package com.cloud.core.utils;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 共享的固定大小线程池(同一大小只建一次)
 */
public class ThreadPoolUtils {

    private static final HashMap<Integer, ExecutorService> POOLS = new HashMap<Integer, ExecutorService>();

    /**
     * 大小为 CPU 核数的线程池
     */
    public static ExecutorService fixThread() {
        return fixThread(Runtime.getRuntime().availableProcessors());
    }

    /**
     * synchronized stops two threads from each creating a pool for the same size in the
     * unsynchronized HashMap.
     */
    public static synchronized ExecutorService fixThread(int threads) {
        ExecutorService pool = POOLS.get(threads);
        // A pool that was shut down is replaced, so it is not handed out again.
        if (pool == null || pool.isShutdown()) {
            pool = Executors.newFixedThreadPool(threads);
            POOLS.put(threads, pool);
        }
        return pool;
    }
}
