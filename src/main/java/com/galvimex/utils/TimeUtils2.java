package com.galvimex.utils;

/**
 * Splits durations.
 */
public final class TimeUtils2 {

    private TimeUtils2() {
    }

    /**
     * Splits a duration in milliseconds: 3700000 (3700 s) gives 0 days, 1 hour and 1 minute (the 40
     * seconds left over are dropped).
     */
    public static TimeParts toTimeParts(long millis) {
        long seconds = millis / 1000;
        // Negative millis give negative parts, because Java division truncates toward zero.
        return new TimeParts(seconds / 86400, (seconds % 86400) / 3600, (seconds % 3600) / 60);
    }
}
