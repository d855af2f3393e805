/*
 * Content provider over one SQLite file holding the Twitter user table and a URL-keyed cache
 * table. Every operation takes its table name from the uri's first path segment, so one uri
 * pattern serves both tables. Writes notify the uri they touched, and query registers its cursor
 * on that same uri, so open cursors learn of later changes.
 */
package com.galvimex.twitternetcolib.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Stores the verified Twitter users ("TwitterUser") and the cached request answers ("DATADROID_CACHE");
 * the table is the first path segment of the uri.
 */
public class TwitterProvider extends ContentProvider {

	private SQLiteOpenHelper databaseHelper;

	public static String getAuthority(Context context) {
		return context.getPackageName() + ".db.TwitterProvider";
	}

	public static Uri getContentUri(Context context, String table) {
		return Uri.parse("content://" + getAuthority(context) + "/" + table);
	}

	public static Uri buildUri(Context context, String table) {
		return getContentUri(context, table);
	}

	@Override
	public boolean onCreate() {
		// The helper opens the file only on the first getReadableDatabase or getWritableDatabase
		// call, which is when onCreate builds both tables.
		databaseHelper = new SQLiteOpenHelper(getContext(), "twitter.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE TwitterUser(" + TextUtils.join(", ", TwitterUserColumns.USER_COLUMNS) + ");");
				db.execSQL("CREATE TABLE DATADROID_CACHE(url TEXT PRIMARY KEY, result TEXT, timestamp INTEGER);");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	@Override
	public String getType(Uri uri) {
		// Returns the table name rather than a MIME type; a uri with no path segment makes get(0)
		// throw.
		return uri.getPathSegments().get(0);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		Cursor c = databaseHelper.getReadableDatabase().query(getType(uri), projection, selection, selectionArgs, null,
				null, sortOrder);
		c.setNotificationUri(getContext().getContentResolver(), uri);
		return c;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		long rowId = databaseHelper.getWritableDatabase().insert(getType(uri), null, values);
		getContext().getContentResolver().notifyChange(uri, null);
		// SQLiteDatabase.insert returns -1 on failure, which maps to null; otherwise the row id is
		// appended, as in .../TwitterUser/5.
		return rowId < 0 ? null : Uri.withAppendedPath(uri, String.valueOf(rowId));
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int count = databaseHelper.getWritableDatabase().update(getType(uri), values, selection, selectionArgs);
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int count = databaseHelper.getWritableDatabase().delete(getType(uri), selection, selectionArgs);
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}
}
