/*
 * Defines and opens the SQLite file holding alert preferences, with two tables of identical shape
 * for matches and for teams. The string constants name the columns, and the two column arrays are
 * the projections AlertStore queries with. Neither table declares a key or unique constraint on
 * id.
 */
package com.galvimex.andpush.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class AlertDbHelper extends SQLiteOpenHelper {

    public static final String id = "id";
    public static final String periods = "periods";
    public static final String scores = "scores";
    public static final String lineups = "lineups";
    /**
     * The constant is named card but the column it names is cards.
     */
    public static final String card = "cards";

    public static final String[] matchAlertColumns = new String[]{
            id,
            periods,
            scores,
            lineups,
            card
    };

    public static final String[] teamAlertColumns = new String[]{
            id,
            periods,
            scores,
            lineups,
            card
    };


    /**
     * Schema version 3; raising it makes SQLiteOpenHelper call onUpgrade on existing installs,
     * which empties both tables.
     */
    public AlertDbHelper(final Context context) {
        super(context,
                "bo.db",
                null,
                3);
    }

    @Override
    public final void onCreate(final SQLiteDatabase db) {
        // Errors here are caught and ignored; onUpgrade also calls this after dropping the tables.
        try {
            db.execSQL("CREATE TABLE MatchAlerts(id BIGINT, periods INTEGER, scores INTEGER, lineups INTEGER, cards INTEGER);");
            db.execSQL("CREATE TABLE TeamAlerts(id BIGINT, periods INTEGER, scores INTEGER, lineups INTEGER, cards INTEGER);");
        } catch (Exception e) {
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops both tables and recreates them; stored alerts are lost.
        try {
            db.execSQL("DROP TABLE IF EXISTS MatchAlerts");
            db.execSQL("DROP TABLE IF EXISTS TeamAlerts");
        } catch (Exception e) {
        }

        onCreate(db);
    }
}
