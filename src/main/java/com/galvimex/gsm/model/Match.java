/*
 * Holds one match's data, built from a JSON object plus stored alert settings, and passed between
 * Android components as a Parcel. The public constructor first fills every final field from JSON
 * through the private constructor. It then queries the MatchAlerts and TeamAlerts tables through
 * the content resolver and sets the three alert flags, preferring a match row over a team row. The
 * Parcel constructor and writeToParcel must read and write the same fields in the same order and
 * types. competitionName and the three alert flags are the only fields that can be reassigned
 * after construction.
 */
package com.galvimex.gsm.model;

import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.foxykeep.datadroid.c.d;
import com.galvimex.andpush.bo.Alert;
import com.galvimex.andpush.db.AlertDbHelper;
import com.galvimex.andpush.db.AlertStore;
import com.galvimex.gsm.GsmResourceIds;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Match implements Parcelable {

    /**
     * JSON key under which the private constructor looks up formType; it is an instance field, so
     * it is ready by the time that constructor body runs.
     */
    private final String rndFormTypeKey = "rnd_form_type";

    public final String partAAbbrevName, partBAbbrevName;
    public final long statusId;
    public final long partBId;
    public final String winnerStatus;
    public final String partAName;
    public final String placeName;
    public final long placeId;
    public final String placeAreaName;
    public final long id;
    public final long winnerId;
    public final int minutesExtra;
    public final boolean partBHasPic;
    public final boolean partAHasPic;
    public final long partAId;
    public final int minutes;
    public final String eventPeriod;
    public final int gameweek;
    public final long datetimeUtc;
    public final int fullScoreB;
    public final int fullScoreA;
    public final long eventDay;
    public final String partBName;
    public final String placeCityName;
    public final boolean isLive;
    public final long competitionId;
    public final long seasonId;
    public final String seasonName;
    public final int halftimeScoreA;
    public final long placeAreaId;
    public final int halftimeScoreB;
    public String competitionName;
    public final double placeGeoLon;
    public final double placeGeoLat;
    public final boolean hasStats;
    public final String matchPdf;
    public final int penaltyScoreA;
    public final int penaltyScoreB;

    public final int formType;

    /**
     * Filled by both the JSON and Parcel constructors by appending, so correct contents rely on
     * the list starting empty, which this initializer guarantees.
     */
    public final ArrayList<String> matchHistoryA = new ArrayList<String>();
    public final ArrayList<String> matchHistoryB = new ArrayList<String>();

    /**
     * Reads fields in exactly the order writeToParcel writes them; each boolean is one byte and is
     * true only when that byte is exactly 1. The alert-flag initializers run before this body and
     * are then replaced by the bytes read for them.
     */
    public Match(Parcel in) {
        statusId = in.readLong();
        partBId = in.readLong();
        winnerStatus = in.readString();
        partAName = in.readString();
        placeName = in.readString();
        placeId = in.readLong();
        placeAreaName = in.readString();
        id = in.readLong();
        winnerId = in.readLong();
        minutesExtra = in.readInt();
        partBHasPic = in.readByte() == 1;
        partAHasPic = in.readByte() == 1;
        partAId = in.readLong();
        minutes = in.readInt();
        eventPeriod = in.readString();
        gameweek = in.readInt();
        datetimeUtc = in.readLong();
        fullScoreB = in.readInt();
        fullScoreA = in.readInt();
        eventDay = in.readLong();
        partBName = in.readString();
        placeCityName = in.readString();
        isLive = in.readByte() == 1;
        competitionId = in.readLong();
        partAAbbrevName = in.readString();
        partBAbbrevName = in.readString();
        hasScoreAlert = in.readByte() == 1;
        hasLineupAlert = in.readByte() == 1;
        hasPeriodAlert = in.readByte() == 1;
        competitionName = in.readString();
        seasonName = in.readString();
        halftimeScoreA = in.readInt();
        halftimeScoreB = in.readInt();
        seasonId = in.readLong();
        placeAreaId = in.readLong();
        placeGeoLat = in.readDouble();
        placeGeoLon = in.readDouble();
        hasStats = in.readByte() == 1;
        matchPdf = in.readString();

        in.readStringList(matchHistoryA);
        in.readStringList(matchHistoryB);

        penaltyScoreA = in.readInt();
        penaltyScoreB = in.readInt();
        formType = in.readInt();
    }

    /**
     * Private, so within this class it is reached through this(params) in the Context constructor.
     * Several fields accept alternative JSON keys.
     */
    private Match(JSONObject params) {
        // The fallback key is chosen by has(), so a present "id" wins even if the "eid" key also
        // exists; for {"eid":7} the id comes from "eid".
        if (params.has("id")) {
            id = d.c(params, "id");
        } else {
            id = d.c(params, "eid");
        }
        if (params.has("cid")) {
            competitionId = d.c(params, "cid");
        } else {
            competitionId = d.c(params, "fk_compc_id");
        }

        // Three-way fallback checked in order: "fk_place_id", then "place_id", and "pid" only when
        // neither of the first two is present.
        if (params.has("fk_place_id")) {
            placeId = d.c(params, "fk_place_id");
        } else if (params.has("place_id")) {
            placeId = d.c(params, "place_id");
        } else {
            placeId = d.c(params, "pid");
        }

        if (params.has("fk_status_id")) {
            statusId = d.c(params, "fk_status_id");
        } else {
            statusId = d.c(params, "status");
        }

        if (params.has("sname")) {
            seasonName = d.b(params, "sname");
        } else {
            seasonName = d.b(params, "season_name");
        }

        partBId = d.c(params, "part_b1_id");
        winnerStatus = d.b(params, "winner_status");
        partAName = d.b(params, "part_a1_name");
        placeName = d.b(params, "place_name");
        placeAreaName = d.b(params, "place_area_name");
        winnerId = d.c(params, "winner_id");
        minutesExtra = d.a(params, "minutes_extra", -1);
        partBHasPic = d.e(params, "b1_has_pic");
        partAHasPic = d.e(params, "a1_has_pic");
        partAId = d.c(params, "part_a1_id");
        minutes = d.a(params, "minutes", -1);
        eventPeriod = d.b(params, "event_period");
        gameweek = d.a(params, "gameweek", -1);
        // The value from d.c is scaled by 1000, so 1400000000 becomes 1400000000000; eventDay
        // below gets the same scaling.
        datetimeUtc = d.c(params, "datetime_utc") * 1000;
        fullScoreB = d.a(params, "full_score_b", -1);
        fullScoreA = d.a(params, "full_score_a", -1);
        eventDay = d.c(params, "eventday") * 1000;
        partBName = d.b(params, "part_b1_name");
        placeCityName = d.b(params, "place_city_name");
        isLive = d.e(params, "is_live");
        partAAbbrevName = d.b(params, "part_a1_abbrev_name");
        partBAbbrevName = d.b(params, "part_b1_abbrev_name");
        // Each flag compares the result with 1, so any other result gives false. The Context
        // constructor later overwrites all three flags.
        hasScoreAlert = d.a(params, "a_but", -1) == 1;
        hasLineupAlert = d.a(params, "a_comp", -1) == 1;
        hasPeriodAlert = d.a(params, "a_time", -1) == 1;
        competitionName = d.b(params, "comp_name");
        halftimeScoreA = d.a(params, "halftime_score_a", -1);
        halftimeScoreB = d.a(params, "halftime_score_b", -1);
        seasonId = d.c(params, "sid");
        placeAreaId = d.c(params, "place_area_id");
        placeGeoLat = d.d(params, "place_geo_lat");
        placeGeoLon = d.d(params, "place_geo_lon");
        hasStats = d.e(params, "has_stats");
        matchPdf = d.b(params, "u_pdf");

        // optJSONArray gives null when the key is missing or not an array; in that case the
        // history list stays empty.
        JSONArray arrayMatchHistoryA = params.optJSONArray("a1_match_history");

        if (arrayMatchHistoryA != null) {
            for (int i = 0; i < arrayMatchHistoryA.length(); i++) {
                matchHistoryA.add(arrayMatchHistoryA.optString(i));
            }
        }

        JSONArray arrayMatchHistoryB = params.optJSONArray("b1_match_history");
        if (arrayMatchHistoryB != null) {
            for (int i = 0; i < arrayMatchHistoryB.length(); i++) {
                matchHistoryB.add(arrayMatchHistoryB.optString(i));
            }
        }

        penaltyScoreA = d.a(params, "ps_a", -1);
        penaltyScoreB = d.a(params, "ps_b", -1);
        formType = d.a(params, rndFormTypeKey, -1);
    }

    /**
     * Alerts are resolved only here, so a Match built this way always has its alert flags taken
     * from the database or set to false.
     */
    public Match(Context context, JSONObject params) {
        this(params);
        // The where clause uses id, which is set only after this(params) has run, so the lookup
        // must come after that call.
        final String where = "id = '" + id + "'";
        Alert match = null;
        Alert team = null;
        Cursor c = context.getContentResolver().query(AlertStore.getTableUri(context, "MatchAlerts"),
                AlertDbHelper.matchAlertColumns,
                where, null, null);
        // Only the first matching row is read; moveToNext moves the cursor from before the first
        // row onto it. No cursor or zero rows leaves match null.
        if (c != null && c.getCount() != 0) {
            c.moveToNext();
            match = new Alert();
            match.lineups = c.getInt(c.getColumnIndex("lineups")) == 1;
            // The "scores" column is stored as cards, which setAlertFlags later passes in as the
            // score flag.
            match.cards = c.getInt(c.getColumnIndex("scores")) == 1;
            match.periods = c.getInt(c.getColumnIndex("periods")) == 1;
        }
        // Closed whether or not a row was found, so neither branch leaks the cursor.
        if (c != null) {
            c.close();
        }
        // The team id comes from a string resource; Long.parseLong throws NumberFormatException if
        // that string is not a whole number, before the team query runs.
        long teamId = Long.parseLong(context.getString(GsmResourceIds.teamId));
        String teamwhere = "id = '" + teamId + "'";
        Cursor cTeam = context.getContentResolver().query(AlertStore.getTableUri(context, "TeamAlerts"),
                        AlertDbHelper.teamAlertColumns,
                        teamwhere, null, null);
        if (cTeam != null && cTeam.getCount() != 0) {
            cTeam.moveToNext();
            team = new Alert();
            team.lineups = cTeam.getInt(cTeam.getColumnIndex("lineups")) == 1;
            team.cards = cTeam.getInt(cTeam.getColumnIndex("scores")) == 1;
            team.periods = cTeam.getInt(cTeam.getColumnIndex("periods")) == 1;
        }
        if (cTeam != null) {
            cTeam.close();
        }
        // match-specific alert settings take precedence over the team's
        if (match != null) {
            // Each branch calls setAlertFlags, so the alert values parsed from JSON are always
            // replaced. When neither table has a row, all three flags end up false.
            setAlertFlags(match.cards, match.periods, match.lineups);
        } else if (team != null) {
            setAlertFlags(team.cards, team.periods, team.lineups);
        } else {
            setAlertFlags(false, false, false);
        }
    }

    /**
     * The static Creator that Android's Parcelable contract requires when rebuilding a Match from
     * a Parcel.
     */
    public static final Parcelable.Creator<Match> CREATOR = new MatchCreator();

    /**
     * Declared after the constructors, but the initializers still run before each constructor
     * body, so each flag starts false.
     */
    public boolean hasScoreAlert = false;
    public boolean hasLineupAlert = false;
    public boolean hasPeriodAlert = false;

    /**
     * The isEmpty check keeps a null eventPeriod from reaching equals. A match with eventPeriod
     * "FT" but isLive true is not finished.
     */
    public final boolean isFinished() {
        return !isLive && !TextUtils.isEmpty(eventPeriod) && eventPeriod.equals("FT");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(statusId);
        dest.writeLong(partBId);
        dest.writeString(winnerStatus);
        dest.writeString(partAName);
        dest.writeString(placeName);
        dest.writeLong(placeId);
        dest.writeString(placeAreaName);
        dest.writeLong(id);
        dest.writeLong(winnerId);
        dest.writeInt(minutesExtra);
        dest.writeByte((byte) (partBHasPic ? 1 : 0));
        dest.writeByte((byte) (partAHasPic ? 1 : 0));
        dest.writeLong(partAId);
        dest.writeInt(minutes);
        dest.writeString(eventPeriod);
        dest.writeInt(gameweek);
        dest.writeLong(datetimeUtc);
        dest.writeInt(fullScoreB);
        dest.writeInt(fullScoreA);
        dest.writeLong(eventDay);
        dest.writeString(partBName);
        dest.writeString(placeCityName);
        dest.writeByte((byte) (isLive ? 1 : 0));
        dest.writeLong(competitionId);
        dest.writeString(partAAbbrevName);
        dest.writeString(partBAbbrevName);
        dest.writeByte((byte) (hasScoreAlert ? 1 : 0));
        dest.writeByte((byte) (hasLineupAlert ? 1 : 0));
        dest.writeByte((byte) (hasPeriodAlert ? 1 : 0));
        dest.writeString(competitionName);
        dest.writeString(seasonName);
        dest.writeInt(halftimeScoreA);
        dest.writeInt(halftimeScoreB);
        dest.writeLong(seasonId);
        dest.writeLong(placeAreaId);
        dest.writeDouble(placeGeoLat);
        dest.writeDouble(placeGeoLon);
        dest.writeByte((byte) (hasStats ? 1 : 0));
        dest.writeString(matchPdf);

        dest.writeStringList(matchHistoryA);
        dest.writeStringList(matchHistoryB);

        dest.writeInt(penaltyScoreA);
        dest.writeInt(penaltyScoreB);
        dest.writeInt(formType);
    }

    /**
     * The parameter order (score, period, lineup) differs from the field declarations. Callers
     * pass an Alert's cards value as the score flag.
     */
    private void setAlertFlags(boolean score, boolean period, boolean lineup) {
        hasScoreAlert = score;
        hasPeriodAlert = period;
        hasLineupAlert = lineup;
    }

}
