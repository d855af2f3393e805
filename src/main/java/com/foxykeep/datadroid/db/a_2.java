package com.foxykeep.datadroid.db;

import android.content.Context;

/**
 * Stores a result in the URL cache; the same as {@link CacheUtils#cacheResult}.
 */
public final class a_2 {

    private a_2() {
    }

    public static void a(Context context, String url, String json) {
        CacheUtils.cacheResult(context, url, json);
    }
}
