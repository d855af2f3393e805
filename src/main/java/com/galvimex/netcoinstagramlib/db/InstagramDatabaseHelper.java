/*
 * Opens the andinstagram.db SQLite file at schema version 2 and creates its single InstagramUser
 * table. Any version change drops that table and rebuilds it, losing stored users and tokens. SQL
 * errors in either step are swallowed.
 */
package com.galvimex.netcoinstagramlib.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class InstagramDatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Same names as the table's columns, listed in a different order from the CREATE statement.
	 */
	public final static String[] columns = new String[] {
		"id",
		"name",
		"screen_name",
		"profile_image_url",
		"INSTAGRAMUSER_OAUTH_TOKEN",
		"website",
		"bio"
	};

	public InstagramDatabaseHelper( Context context ) {
		super( context, "andinstagram.db", null, 2 );
	}

	@Override
	public final void onCreate( SQLiteDatabase db ) {
		try {
			db.execSQL( "CREATE TABLE InstagramUser(id BIGINT, name VARCHAR(255), screen_name VARCHAR(255), profile_image_url VARCHAR(255), website VARCHAR(255), bio VARCHAR(255), INSTAGRAMUSER_OAUTH_TOKEN VARCHAR(255));" );
		} catch ( Exception ex ) {
		}
	}

	@Override
	public final void onUpgrade( SQLiteDatabase db, int oldVersion, int newVersion ) {
		try {
			db.execSQL( "DROP TABLE IF EXISTS InstagramUser" );
		} catch ( Exception ex ) {
		}
		onCreate( db );
	}
}
