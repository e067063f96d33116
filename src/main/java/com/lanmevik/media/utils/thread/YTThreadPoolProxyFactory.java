/*
 * Creates one fixed pool of three threads on first request and returns that same pool on every
 * later call.
 */
package com.lanmevik.media.utils.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The ad library's background threads.
 */
public class YTThreadPoolProxyFactory {
    private static ExecutorService normal;

    /**
     * Synchronized on the class so that two first callers cannot each create a pool.
     */
    public static synchronized ExecutorService getNormalThreadPoolProxy() {
        if (normal == null) normal = Executors.newFixedThreadPool(3);
        return normal;
    }
}
