/*
 * Stores and reads cached request results through the cache content provider rather than opening
 * the database directly. cacheResult writes a url and result pair with the current timestamp,
 * updating an existing row or inserting a new one. getCachedResult returns the stored result and
 * timestamp in a Bundle.
 */
package com.foxykeep.datadroid.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.foxykeep.datadroid.network.TimeUtils;

public final class CacheUtils {

    public static Uri getCacheUri(Context context, String table) {
        return Uri.parse("content://" + DatabaseProvider.getAuthority(context) + "/" + table);
    }

    public static void cacheResult(Context context, String url, String result) {
        // A null or empty url stores nothing, because url is the table's primary key.
        if (!TextUtils.isEmpty(url)) {

            ContentValues values = new ContentValues();
            values.put(CacheDatabaseHelper.RESULT_FIELD, result);
            values.put(CacheDatabaseHelper.URL_FIELD, url);
            values.put(CacheDatabaseHelper.TIMESTAMP_FIELD, TimeUtils.getTimestamp());

            // This lookup only decides between updating an existing row and inserting a new one.
            Cursor cursor = context.getContentResolver().query(
                    getCacheUri(context, CacheDatabaseHelper.DATADROID_CACHE_TABLE),
                    CacheDatabaseHelper.CACHE_PROJECTION, CacheDatabaseHelper.URL_FIELD + " = ?",
                    new String[] {url}, null);

            // A null cursor, which the provider returns when its query fails, falls through to
            // insert. The provider inserts with replace, so a row with the same url would be
            // overwritten anyway.
            if (cursor != null && cursor.getCount() != 0) {
                context.getContentResolver().update(
                        getCacheUri(context, CacheDatabaseHelper.DATADROID_CACHE_TABLE), values,
                        CacheDatabaseHelper.URL_FIELD + " = ?", new String[] {url});
            } else {
                context.getContentResolver().insert(
                        getCacheUri(context, CacheDatabaseHelper.DATADROID_CACHE_TABLE), values);
            }

            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Reads what cacheResult stored for the url: "json" (the result) and "timestamp", or null.
     */
    public static Bundle getCachedResult(Context context, String url) {
        Bundle cached = null;
        // Unlike cacheResult, this does not check the url for emptiness before querying.
        Cursor cursor = context.getContentResolver().query(
                getCacheUri(context, CacheDatabaseHelper.DATADROID_CACHE_TABLE),
                CacheDatabaseHelper.CACHE_PROJECTION, CacheDatabaseHelper.URL_FIELD + " = ?",
                new String[] {url}, null);
        if (cursor != null) {
            // Only the first row is read, and since url is the primary key there is at most one.
            if (cursor.moveToFirst()) {
                cached = new Bundle();
                cached.putString("json", cursor.getString(1));
                cached.putLong("timestamp", cursor.getLong(2));
            }
            cursor.close();
        }
        return cached;
    }

}
