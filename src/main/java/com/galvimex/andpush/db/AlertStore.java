/*
 * Writes and removes per-match and per-team alert settings through the app's content provider
 * rather than the database directly. Each save first queries the table for rows with the given id,
 * then updates them if any exist or inserts a new row otherwise, so saving an id that already has
 * a row updates it instead of adding another. The table URIs it builds must match the paths
 * DatabaseProvider registers, which are the AlertTable names.
 */
package com.galvimex.andpush.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public final class AlertStore {

    public static Uri getTableUri(Context context, String tableName) {
        return Uri.parse("content://" + DatabaseProvider.getAuthority(context) + "/" + tableName);
    }

    public static void saveMatchAlert(final Context context, final long idMatch, boolean onLineups, boolean onPeriod, boolean onScore) {

        ContentValues contentValues = new ContentValues();

        contentValues.put(AlertDbHelper.id, idMatch);
        // Cards are always saved as off, whatever the caller wants.
        contentValues.put(AlertDbHelper.card, false);
        contentValues.put(AlertDbHelper.lineups, onLineups);
        contentValues.put(AlertDbHelper.periods, onPeriod);
        contentValues.put(AlertDbHelper.scores, onScore);

        final String where = AlertDbHelper.id + " = '" + idMatch + "'";
        final Cursor cursor = context.getContentResolver().query(getTableUri(context, "MatchAlerts"), AlertDbHelper.matchAlertColumns, where, null, null);

        // A null cursor, which the provider returns when its query fails, is treated like no row
        // and leads to an insert.
        if (cursor != null && cursor.getCount() != 0) {
            /* Update the row */
            context.getContentResolver().update(getTableUri(context, "MatchAlerts"), contentValues, where, null);
        } else {
            /* Insert the row */

            context.getContentResolver().insert(getTableUri(context, "MatchAlerts"), contentValues);
        }

        if (cursor != null) {
            cursor.close();
        }
    }

    public static boolean deleteMatchAlert(final Context context, final long idMatch) {
        // Returns true only when at least one row was removed; the provider reports 0 on any
        // failure.
        return context.getContentResolver().delete(getTableUri(context, "MatchAlerts"), AlertDbHelper.id + " ='" + idMatch + "'", null) > 0;
    }

    public static void saveTeamAlert(final Context context, final long idTeam, boolean onLineups, boolean onPeriod, boolean onScore) {
        ContentValues contentValues = new ContentValues();

        contentValues.put(AlertDbHelper.id, idTeam);
        contentValues.put(AlertDbHelper.card, false);
        contentValues.put(AlertDbHelper.lineups, onLineups);
        contentValues.put(AlertDbHelper.periods, onPeriod);
        contentValues.put(AlertDbHelper.scores, onScore);

        final String where = AlertDbHelper.id + " = '" + idTeam + "'";
        final Cursor cursor = context.getContentResolver().query(getTableUri(context, "TeamAlerts"), AlertDbHelper.teamAlertColumns, where, null, null);

        if (cursor != null && cursor.getCount() != 0) {
            /* Update the row */
            context.getContentResolver().update(getTableUri(context, "TeamAlerts"), contentValues, where, null);
        } else {
            /* Insert the row */

            context.getContentResolver().insert(getTableUri(context, "TeamAlerts"), contentValues);
        }

        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Works like deleteMatchAlert but against TeamAlerts; the value passed is a team id.
     */
    public static boolean deleteTeamAlert(final Context context, final long idMatch) {
        return context.getContentResolver().delete(getTableUri(context, "TeamAlerts"), AlertDbHelper.id + " ='" + idMatch + "'", null) > 0;
    }
}
