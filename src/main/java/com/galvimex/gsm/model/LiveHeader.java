/*
 * Holds the header data of one match. It covers both teams (names, abbreviations, ids, picture
 * flags and match histories), the venue with its area and coordinates, status and winner, the
 * competition, timing fields, and halftime, full-time and ps scores. Every field is final and set
 * once, by either the JSON constructor or the Parcel constructor. writeToParcel emits the
 * thirty-seven public fields in the exact order the Parcel constructor reads them.
 */
package com.galvimex.gsm.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.c.d;

import org.json.JSONObject;

public class LiveHeader implements Parcelable {

    public final String teamBAbbrev;
    public final long statusId;
    public final long teamBId;
    public final String winnerStatus;
    public final String teamAAbbrev;
    public final String teamAName;
    public final String placeName;
    public final long placeId;
    public final String placeAreaName;
    public final String placeGeoLon;
    public final String competitionName;
    public final long id;
    public final String teamAMatchHistory;
    public final String teamBMatchHistory;
    public final long winnerId;
    public final int halftimeScoreA;
    public final boolean teamBHasPic;
    public final String minutesExtra;
    public final boolean teamAHasPic;
    public final long teamAId;
    public final int halftimeScoreB;
    public final int minutes;
    public final String eventPeriod;
    public final int gameWeek;
    public final long placeAreaId;
    public final long dateTime;
    public final int fullScoreB;
    public final int fullScoreA;
    public final long eventDay;
    public final String teamBName;
    public final String placeGeoLat;
    public final String placeCityName;
    public final boolean isLive;
    public final long competitionId;
    public final int psA;
    public final int psB;
    public final int roundFormType;

    /**
     * Key for the round form type, used only by the JSON constructor and never written to the
     * Parcel. As an instance field initialised at declaration, it is already set when the
     * constructor body runs.
     */
    private final String roundFormTypeKey = "rnd_form_type";

    public LiveHeader(final JSONObject jsonObject) {
        teamBAbbrev = d.b(jsonObject, "part_b1_abbrev_name");
        statusId = d.c(jsonObject, "fk_status_id");
        teamBId = d.c(jsonObject, "part_b1_id");
        winnerStatus = d.b(jsonObject, "winner_status");
        teamAAbbrev = d.b(jsonObject, "part_a1_abbrev_name");
        teamAName = d.b(jsonObject, "part_a1_name");
        placeName = d.b(jsonObject, "place_name");
        placeId = d.c(jsonObject, "fk_place_id");
        placeAreaName = d.b(jsonObject, "place_area_name");
        // Coordinates stay as the strings d.b returns; nothing here parses them into numbers.
        placeGeoLon = d.b(jsonObject, "place_geo_lon");
        competitionName = d.b(jsonObject, "comp_name");
        id = d.c(jsonObject, "id");
        teamAMatchHistory = d.b(jsonObject, "a1_match_history");
        teamBMatchHistory = d.b(jsonObject, "b1_match_history");
        // winnerId and winner_status come straight from the feed; this class does not derive a
        // winner from the scores.
        winnerId = d.c(jsonObject, "winner_id");
        halftimeScoreA = d.a(jsonObject, "halftime_score_a", -1);
        teamBHasPic = d.e(jsonObject, "b1_has_pic");
        // Extra minutes are kept as a string here, unlike minutes and GameEvent's extraMinutes, so
        // callers must parse the string if they need a number.
        minutesExtra = d.b(jsonObject, "minutes_extra");
        teamAHasPic = d.e(jsonObject, "a1_has_pic");
        teamAId = d.c(jsonObject, "part_a1_id");
        halftimeScoreB = d.a(jsonObject, "halftime_score_b", -1);
        minutes = d.a(jsonObject, "minutes", -1);
        eventPeriod = d.b(jsonObject, "event_period");

        gameWeek = d.a(jsonObject, "gameweek", -1);
        placeAreaId = d.c(jsonObject, "place_area_id");
        // Both datetime_utc and eventday are multiplied by 1000 when read, so 1500000000 becomes
        // 1500000000000. The Parcel carries the scaled values, so they are not scaled again on the
        // way back.
        dateTime = d.c(jsonObject, "datetime_utc") * 1000;
        fullScoreB = d.a(jsonObject, "full_score_b", -1);
        fullScoreA = d.a(jsonObject, "full_score_a", -1);
        eventDay = d.c(jsonObject, "eventday") * 1000;
        teamBName = d.b(jsonObject, "part_b1_name");
        placeGeoLat = d.b(jsonObject, "place_geo_lat");
        placeCityName = d.b(jsonObject, "place_city_name");
        isLive = d.e(jsonObject, "is_live");
        // The competition id comes from the fk_compc_id key, not from cid as in Competition.
        competitionId = d.c(jsonObject, "fk_compc_id");
        // psA and psB take -1 as the d.a default argument, like the halftime and full-time scores.
        psA = d.a(jsonObject, "ps_a", -1);
        psB = d.a(jsonObject, "ps_b", -1);
        roundFormType = d.a(jsonObject, roundFormTypeKey, -1);

    }

    /**
     * Each read must line up with the same position in writeToParcel. The three booleans are
     * single bytes where only 1 means true, scores and counters are ints, and ids and times are
     * longs. A new field must be added at the same spot in both methods.
     */
    public LiveHeader(final Parcel in) {
        teamBAbbrev = in.readString();
        statusId = in.readLong();
        teamBId = in.readLong();
        winnerStatus = in.readString();
        teamAAbbrev = in.readString();
        teamAName = in.readString();
        placeName = in.readString();
        placeId = in.readLong();
        placeAreaName = in.readString();
        placeGeoLon = in.readString();
        competitionName = in.readString();
        id = in.readLong();
        teamAMatchHistory = in.readString();
        teamBMatchHistory = in.readString();
        winnerId = in.readLong();
        halftimeScoreA = in.readInt();
        teamBHasPic = in.readByte() == 1;
        minutesExtra = in.readString();
        teamAHasPic = in.readByte() == 1;
        teamAId = in.readLong();
        halftimeScoreB = in.readInt();
        minutes = in.readInt();
        eventPeriod = in.readString();
        gameWeek = in.readInt();
        placeAreaId = in.readLong();
        dateTime = in.readLong();
        fullScoreB = in.readInt();
        fullScoreA = in.readInt();
        eventDay = in.readLong();
        teamBName = in.readString();
        placeGeoLat = in.readString();
        placeCityName = in.readString();
        isLive = in.readByte() == 1;
        competitionId = in.readLong();
        psA = in.readInt();
        psB = in.readInt();
        roundFormType = in.readInt();
    }

    public static final Parcelable.Creator<LiveHeader> CREATOR = new LiveHeaderCreator();

    /**
     * Any field added to the class must be written here at the index the Parcel constructor reads
     * it from; a mismatch shifts every later value and mixes their types.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(teamBAbbrev);
        dest.writeLong(statusId);
        dest.writeLong(teamBId);
        dest.writeString(winnerStatus);
        dest.writeString(teamAAbbrev);
        dest.writeString(teamAName);
        dest.writeString(placeName);
        dest.writeLong(placeId);
        dest.writeString(placeAreaName);
        dest.writeString(placeGeoLon);
        dest.writeString(competitionName);
        dest.writeLong(id);
        dest.writeString(teamAMatchHistory);
        dest.writeString(teamBMatchHistory);
        dest.writeLong(winnerId);
        dest.writeInt(halftimeScoreA);
        dest.writeByte((byte) (teamBHasPic ? 1 : 0));
        dest.writeString(minutesExtra);
        dest.writeByte((byte) (teamAHasPic ? 1 : 0));
        dest.writeLong(teamAId);
        dest.writeInt(halftimeScoreB);
        dest.writeInt(minutes);
        dest.writeString(eventPeriod);
        dest.writeInt(gameWeek);
        dest.writeLong(placeAreaId);
        dest.writeLong(dateTime);
        dest.writeInt(fullScoreB);
        dest.writeInt(fullScoreA);
        dest.writeLong(eventDay);
        dest.writeString(teamBName);
        dest.writeString(placeGeoLat);
        dest.writeString(placeCityName);
        dest.writeByte((byte) (isLive ? 1 : 0));
        dest.writeLong(competitionId);
        dest.writeInt(psA);
        dest.writeInt(psB);
        dest.writeInt(roundFormType);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
