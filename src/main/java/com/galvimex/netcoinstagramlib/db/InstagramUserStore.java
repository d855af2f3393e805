/*
 * Reads and writes InstagramUser rows through the content resolver, so the provider's change
 * notifications reach observers. getUsers turns each cursor row into an InstagramUser, and
 * saveUser upserts by id after first querying for a matching row.
 */
package com.galvimex.netcoinstagramlib.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.galvimex.netcoinstagramlib.bo.InstagramUser;

import java.util.ArrayList;

public final class InstagramUserStore {

	public static Uri buildTableUri( Context context, String table ) {
		return Uri.parse( "content://" + InstagramDatabaseProvider.getAuthority( context ) + "/" + table );
	}

	public static ArrayList<InstagramUser> getUsers( Context context, Uri uri ) {
		Cursor cr = context.getContentResolver().query( uri, InstagramUserColumns.columns, null, null, null );
		ArrayList<InstagramUser> users = new ArrayList<>();

		// No rows and a null cursor both yield null rather than an empty list, so callers must
		// check for null.
		if( null != cr && 0 != cr.getCount() ) {

			while ( cr.moveToNext() ) {
				users.add( new InstagramUser(
					cr.getLong( cr.getColumnIndex( "id" ) ),
					cr.getString( cr.getColumnIndex( "profile_image_url" ) ),
					cr.getString( cr.getColumnIndex( "name" ) ),
					cr.getString( cr.getColumnIndex( "screen_name" ) ),
					cr.getString( cr.getColumnIndex( "website" ) ),
					cr.getString( cr.getColumnIndex( "bio" ) )
					) );
			}

			cr.close();
			return users;

		} else {
			if( null != cr ) {
				cr.close();
			}
			return null;
		}
	}

	public static void saveUser( Context context, InstagramUser user, String token ) {
		Uri updateUri = buildTableUri( context, DatabaseTable.INSTAGRAM_USER.tableName );
		ContentValues values = new ContentValues();
		// website and bio are not written here, so a new row leaves them null and an update keeps
		// their old values.
		values.put( "id", user.id );
		values.put( "name", user.fullName );
		values.put( "screen_name", user.username );
		values.put( "profile_image_url", user.profilePicture );
		values.put( "INSTAGRAMUSER_OAUTH_TOKEN", token );

		String selection = "id = '" + user.id + "'";

		Cursor cur = context.getContentResolver().query( updateUri, InstagramUserColumns.columns, selection, null, null );

		// If a row with this id already exists, it is updated; otherwise it is inserted, which the
		// provider turns into a replace call.
		if( null != cur && 0 != cur.getCount() ) {
			context.getContentResolver().update( updateUri, values, selection, null );
		} else {
			context.getContentResolver().insert( updateUri, values );
		}

		if( null != cur ) {
			cur.close();
		}

	}

}
