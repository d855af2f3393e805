/*
 * Defines the SQLite cache store: a single table keyed by URL that holds a result text and the
 * time it was stored. The table is created on first open and rebuilt on any version change, and
 * CacheUtils and DatabaseProvider use its table and column names as the shared schema.
 */
package com.foxykeep.datadroid.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class CacheDatabaseHelper extends SQLiteOpenHelper {

    public static final String DATADROID_CACHE_TABLE = "DATADROID_CACHE";
    public static final String URL_FIELD = "url";
    public static final String RESULT_FIELD = "result";
    public static final String TIMESTAMP_FIELD = "timestamp";

    /**
     * Column order is url, result, timestamp, and CacheUtils reads the result at index 1 and the
     * timestamp at index 2, so reordering this array breaks those reads.
     */
    public static final String[] CACHE_PROJECTION = {
        URL_FIELD, RESULT_FIELD, TIMESTAMP_FIELD
    };

    private static final int VERSION = 1;
    private static final String DATABASE_NAME = "datadroid_cache.db";

    public CacheDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // One row per URL: its cached result and the time it was stored
        db.execSQL("CREATE TABLE " + DATADROID_CACHE_TABLE + "(" + TIMESTAMP_FIELD + " BIGINT, "
                + URL_FIELD + " VARCHAR(255) PRIMARY KEY, " + RESULT_FIELD + " TEXT);");
    }

    /**
     * An upgrade discards every cached row: the table is dropped and recreated empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // A failure here is swallowed so that onCreate still runs after it.
            db.execSQL("DROP TABLE IF EXISTS " + DATADROID_CACHE_TABLE);
        } catch (Exception e) {
            // Igoniere l'erreur
        }
        onCreate(db);
    }

}
