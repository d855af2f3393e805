/*
 * Serves the database tables through a content provider whose URI path is a table name. onCreate
 * fills a static UriMatcher that maps each DatabaseTable name to its ordinal, and every operation
 * maps the match code back through DatabaseTable.values() to pick the table. Writes notify
 * observers of the URI and queries register their cursors for it, so open cursors see changes.
 * Exceptions are printed and turned into 0 or null results.
 */
package com.galvimex.netcoinstagramlib.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

public class InstagramDatabaseProvider extends ContentProvider {

	private InstagramDatabaseHelper databaseHelper;
	private static UriMatcher uriMatcher;

	/**
	 * Built from the host package, so each app embedding this library gets its own authority; for
	 * example, package com.example.app gives com.example.app.db.InstagramDatabaseProvider.
	 */
	public static String getAuthority(Context context) {
		return context.getPackageName() + ".db.InstagramDatabaseProvider";
	}

	public int delete(Uri uri, String selection, String[] selectionArgs) {
		try {
			SQLiteDatabase db = databaseHelper.getWritableDatabase();

			int count = db.delete(DatabaseTable.values()[uriMatcher.match(uri)].tableName,
					selection, selectionArgs);

			getContext().getContentResolver().notifyChange(uri, null);
			return count;

		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	public String getType(Uri uri) {
		return DatabaseTable.values()[uriMatcher.match(uri)].tableName;
	}

	public Uri insert(Uri uri, ContentValues initialValues) {
		try {
			ContentValues values = null;
			Uri insertUri = null;
			if (initialValues != null) {
				values = new ContentValues(initialValues);
			} else {
				values = new ContentValues();
			}

			SQLiteDatabase db = databaseHelper.getWritableDatabase();
			String tableName = DatabaseTable.values()[uriMatcher.match(uri)].tableName;
			// replace performs INSERT OR REPLACE, but the InstagramUser table declares no key or
			// unique column, so every call adds a row.
			long rowId = db.replace(tableName, null, values);

			// replace returns -1 on failure, and then no notification is sent and null is
			// returned.
			if (rowId > 0) {
				insertUri = ContentUris.withAppendedId(Uri.parse("content://" + getAuthority(getContext()) + "/" + tableName), rowId);
				getContext().getContentResolver().notifyChange(insertUri, null);
			}
			return insertUri;

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public boolean onCreate() {
		databaseHelper = new InstagramDatabaseHelper(getContext());
		// The matcher is static, so it is built once and shared by all provider instances in the
		// process.
		if (uriMatcher == null) {
			uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
			for (int i = 0; i < DatabaseTable.values().length; i++) {
				DatabaseTable table = DatabaseTable.values()[i];
				uriMatcher.addURI(getAuthority(getContext()), table.tableName, i);
			}
		}
		return true;
	}

	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		try {
			SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

			qb.setTables(DatabaseTable.values()[uriMatcher.match(uri)].tableName);

			SQLiteDatabase db = databaseHelper.getReadableDatabase();

			Cursor c = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
			c.setNotificationUri(getContext().getContentResolver(), uri);

			return c;

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		try {
			SQLiteDatabase db = databaseHelper.getWritableDatabase();

			int count = db.update(DatabaseTable.values()[uriMatcher.match(uri)].tableName, values,
					selection, selectionArgs);
			getContext().getContentResolver().notifyChange(uri, null);

			return count;

		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

}
