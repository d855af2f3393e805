package com.foxykeep.datadroid.network;

import android.content.Context;
import android.text.format.DateUtils;

/**
 * Time helpers: the current time, and texts for times given in seconds.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /** The current time in milliseconds. */
    public static long getTimestamp() {
        return System.currentTimeMillis();
    }

    /** How long ago the time (in seconds) was, e.g. "5 minutes ago". */
    public static String formatRelativeTime(Context context, long seconds) {
        // Seconds become milliseconds, e.g. 1700000000 becomes 1700000000000. Differences under a
        // minute show as 0 minutes.
        return DateUtils.getRelativeTimeSpanString(seconds * 1000L, getTimestamp(), DateUtils.MINUTE_IN_MILLIS)
                .toString();
    }

    /** The date and time of the time (in seconds). */
    public static String formatDateTime(Context context, long seconds) {
        // The context supplies the locale and the 12- or 24-hour setting.
        return DateUtils.formatDateTime(context, seconds * 1000L,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
    }
}
