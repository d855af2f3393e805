package com.galvimex.utils;

/**
 * The clock the countdowns read.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * Wall-clock time, so it jumps if the device clock is changed.
     */
    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
