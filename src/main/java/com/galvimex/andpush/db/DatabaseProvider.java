/*
 * Exposes the two alert tables through a content provider so callers reach them by URI. onCreate
 * opens the helper and, when the static matcher is still null, registers one path per AlertTable
 * constant with its ordinal as the match code; each operation maps the matched code back to a
 * table name by indexing AlertTable.values(). Writes notify observers of the affected URI, and
 * query ties its cursor to the URI so those notifications reach it.
 */
package com.galvimex.andpush.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

public class DatabaseProvider extends ContentProvider {

    private AlertDbHelper dbHelper;

    /**
     * Static, so it is built by the first provider instance and shared by later ones.
     */
    private static UriMatcher uriMatcher;

    public static String getAuthority(Context context) {
        return context.getPackageName() + ".db.DatabaseProvider";
    }

    @Override
    public int delete(final Uri uri, String selection, String[] selectionArgs) {
        int numberDeleted = 0;
        try {
            final SQLiteDatabase database = dbHelper.getWritableDatabase();
            // An unregistered URI matches -1, indexing values() then throws, and the catch turns
            // that into 0 rows deleted.
            numberDeleted = database.delete(AlertTable.values()[uriMatcher.match(uri)].tableName, selection, selectionArgs);

            getContext().getContentResolver().notifyChange(uri, null);

        } catch (Exception e) {
            e.printStackTrace();
            numberDeleted = 0;
        }

        return numberDeleted;
    }

    @Override
    public String getType(Uri uri) {
        // Returns the table name itself; an unregistered URI throws ArrayIndexOutOfBoundsException
        // from this method.
        return AlertTable.values()[uriMatcher.match(uri)].tableName;
    }

    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        Uri insertedUri = null;

        try {
            final ContentValues values = (initialValues != null) ? new ContentValues(initialValues) : new ContentValues();

            final SQLiteDatabase database = dbHelper.getWritableDatabase();
            final String table  = AlertTable.values()[uriMatcher.match(uri)].tableName;
            // replace() is INSERT OR REPLACE; with no unique column in these tables it adds a row
            // every time, which is why AlertStore checks for an existing row first.
            final long rowID = database.replace(table, null, values);

            // rowID is -1 on failure; then nothing is notified and null is returned.
            if (rowID > 0) {
                // Appends the new row id, e.g. table MatchAlerts and row 7 give .../MatchAlerts/7.
                final Uri rowUri = ContentUris.withAppendedId(Uri.parse("content://" + getAuthority(getContext()) + "/" + table), rowID);
                getContext().getContentResolver().notifyChange(rowUri, null);
                insertedUri = rowUri;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return insertedUri;
    }

    @Override
    public boolean onCreate() {
        dbHelper = new AlertDbHelper(getContext());

        if (uriMatcher == null) {
            uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

            for (int i = 0; i < AlertTable.values().length; ++i) {
                AlertTable enumValue = AlertTable.values()[i];
                uriMatcher.addURI(getAuthority(getContext()), enumValue.tableName, i);
            }
        }

        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {

        Cursor cursor = null;
        try {
            final SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            queryBuilder.setTables(AlertTable.values()[uriMatcher.match(uri)].tableName);

            final SQLiteDatabase database = dbHelper.getReadableDatabase();
            cursor = queryBuilder.query(database, projection, selection, selectionArgs, null, null, sortOrder);
            // Lets observers of this URI be told when delete, insert or update notify it.
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        } catch (Exception e) {
            e.printStackTrace();
            cursor = null;
        }

        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int numberUpdated = 0;

        try {
            final SQLiteDatabase database = dbHelper.getWritableDatabase();
            numberUpdated = database.update(AlertTable.values()[uriMatcher.match(uri)].tableName, values, selection, selectionArgs);

            getContext().getContentResolver().notifyChange(uri, null);
        } catch (Exception e) {
            e.printStackTrace();
            numberUpdated = 0;
        }

        return numberUpdated;
    }
}
