package com.galvimex.andlivegaming.navigation;

import android.content.Context;

import com.galvimex.andlivegaming.StringResources;

public final class TimeFormatter {

    /**
     * Format duration
     * @param pContext context
     * @param pDuration duration in ms
     * @return proper string
     */
    public static String formatDuration(final Context pContext, final long pDuration) {
        // Rounds the duration up to the next whole second in ms, e.g. 2500 gives 3000 and exactly
        // 2000 also gives 3000; the raw value is passed as the second format argument.
        return pContext.getString(StringResources.duration_format, String.valueOf((int) (Math.floor(pDuration / 1000) + 1) * 1000), pDuration);
    }

}
