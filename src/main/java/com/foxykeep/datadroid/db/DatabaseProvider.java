package com.foxykeep.datadroid.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.util.Log;

public class DatabaseProvider extends ContentProvider {

    private CacheDatabaseHelper dbHelper;
    /**
     * Set in onCreate; insert builds the row URIs it returns from this value.
     */
    public String mAuthority;

    /**
     * Static, so one matcher is shared by every instance in the process. The first onCreate builds
     * it, using that first context's authority.
     */
    private static UriMatcher uriMatcher;

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Holds the number of rows deleted. An unknown URI throws inside the try, and the catch
        // turns that into 0.
        int count = 0;
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            String table;
            switch (uriMatcher.match(uri)) {
                case 1:
                    table = CacheDatabaseHelper.DATADROID_CACHE_TABLE;
                    count = db.delete(table, selection, selectionArgs);
                    getContext().getContentResolver().notifyChange(uri, null);
                    break;

                default:
                    throw new IllegalArgumentException("Unknown URI " + uri);
            }
        } catch (Exception e) {
            Log.e("DatabaseProvider", e.getMessage());
            count = 0;
        }

        return count;
    }

    @Override
    public String getType(Uri uri) {
        // Unlike the other operations this has no catch, so an unknown URI reaches the caller as
        // an IllegalArgumentException.
        switch (uriMatcher.match(uri)) {
            case 1:
                return CacheDatabaseHelper.DATADROID_CACHE_TABLE;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        Uri contentUri = null;
        try {
            ContentValues values;
            if (initialValues != null) {
                // The caller's values are copied before they are used.
                values = new ContentValues(initialValues);
            } else {
                values = new ContentValues();
            }
            String table;
            Uri ContentUri;
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            switch (uriMatcher.match(uri)) {
                case 1:
                    table = CacheDatabaseHelper.DATADROID_CACHE_TABLE;
                    ContentUri = Uri.parse("content://" + mAuthority + "/" + table);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown URI " + uri);
            }

            // replace inserts the row, or overwrites the row that already has the same url primary
            // key. It returns -1 on failure, in which case no URI is built and null is returned.
            long rowId = db.replace(table, null, values);
            if (rowId > 0) {
                contentUri = ContentUris.withAppendedId(ContentUri, rowId);
                getContext().getContentResolver().notifyChange(contentUri, null);
            }
        } catch (Exception e) {
            Log.e("DatabaseProvider", e.getMessage());
            contentUri = null;
        }

        return contentUri;
    }

    @Override
    public boolean onCreate() {
        dbHelper = new CacheDatabaseHelper(getContext());
        mAuthority = getAuthority(getContext());

        // Only the first provider created in the process builds and registers the matcher.
        if (uriMatcher == null) {
            uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

            uriMatcher.addURI(mAuthority, CacheDatabaseHelper.DATADROID_CACHE_TABLE, 1);
        }
        return true;
    }

    public static String getAuthority(final Context context) {
        // CacheUtils builds its URIs from this same value, so reads and writes agree with the
        // matcher.
        return context.getPackageName() + ".Datadroid.DatabaseProvider";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        Cursor c = null;
        try {
            SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

            switch (uriMatcher.match(uri)) {
                case 1:
                    qb.setTables(CacheDatabaseHelper.DATADROID_CACHE_TABLE);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown URI " + uri);
            }

            SQLiteDatabase db = dbHelper.getReadableDatabase();

            c = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);

            // Cursors returned here are told about later notifyChange calls on the same URI.
            c.setNotificationUri(getContext().getContentResolver(), uri);
        } catch (Exception e) {
            Log.e("DatabaseProvider", e.getMessage());
            c = null;
        }
        return c;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = 0;

        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            String table;
            switch (uriMatcher.match(uri)) {
                case 1:
                    table = CacheDatabaseHelper.DATADROID_CACHE_TABLE;
                    count = db.update(table, values, selection, selectionArgs);
                    // Observers are notified even when no row was updated.
                    getContext().getContentResolver().notifyChange(uri, null);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown URI " + uri);
            }
        } catch (Exception e) {
            Log.e("DatabaseProvider", e.getMessage());
            count = 0;
        }

        return count;
    }

}
