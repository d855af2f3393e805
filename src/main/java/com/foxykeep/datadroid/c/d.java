package com.foxykeep.datadroid.c;

import android.content.Context;

import com.foxykeep.datadroid.network.Response;

import org.json.JSONObject;

/**
 * Reads typed values of a JSON object; a missing object, key or null value gives the default.
 */
public final class d {

    private d() {
    }

    public static int a(JSONObject json, String key, int defaultValue) {
        // Also gives the default when the value cannot be read as an int, e.g. "abc".
        return json == null || json.isNull(key) ? defaultValue : json.optInt(key, defaultValue);
    }

    public static String b(JSONObject json, String key) {
        // Null when the key is missing or its value is null. Other values come back as text, e.g.
        // 5 as "5".
        return json == null || json.isNull(key) ? null : json.optString(key, null);
    }

    public static long c(JSONObject json, String key) {
        // 0 when the key is missing or its value is null.
        return json == null || json.isNull(key) ? 0L : json.optLong(key);
    }

    public static double d(JSONObject json, String key) {
        return json == null || json.isNull(key) ? 0d : json.optDouble(key, 0d);
    }

    public static boolean e(JSONObject json, String key) {
        // False unless the value is true or the string "true".
        return json != null && !json.isNull(key) && json.optBoolean(key);
    }

    /** The body of an answer. */
    public static String a(Response response, Context context) {
        // The context is not used.
        return response != null ? response.responseMessage : null;
    }
}
