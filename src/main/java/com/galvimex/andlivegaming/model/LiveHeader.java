/*
 * Holds the header data of one match: both sides' names, ids and picture flags, scores, minute and
 * period, venue, competition, round and group. The JSON constructor pulls each value through
 * helpers on d and scales the two time values by 1000. The no-argument constructor gives an
 * all-zero, all-null header. The Parcel constructor and writeToParcel must list the same
 * thirty-nine fields in the same order with the same primitive types, or every value after the
 * first mismatch is read from the wrong bytes.
 */
package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.c.d;

import org.json.JSONObject;

public class LiveHeader implements Parcelable {
    public final String partB1AbbrevName;
    public final long statusId;
    public final long partB1Id;
    public final String winnerStatus;
    public final String partA1AbbrevName;
    public final String partA1Name;
    public final String placeName;
    public final long placeId;
    public final String placeAreaName;
    public final String placeGeoLon;
    public final String compName;
    public final long id;
    public final String a1MatchHistory;
    public final String b1MatchHistory;
    public final long winnerId;
    public final int halftimeScoreA;
    public final boolean b1HasPic;
    public final String minutesExtra;
    public final boolean a1HasPic;
    public final long partA1Id;
    public final int halftimeScoreB;
    public final int minutes;
    public final String eventPeriod;
    public final int gameweek;
    public final long placeAreaId;
    public final long datetimeUtc;
    public final int fullScoreB;
    public final int fullScoreA;
    public final long eventDay;
    public final String partB1Name;
    public final String placeGeoLat;
    public final String placeCityName;
    public final boolean isLive;
    public final long compcId;
    public final int psA;
    public final int psB;
    /**
     * These three keys are private and used by the JSON constructor. Being instance fields, they
     * are assigned before the constructor body runs.
     */
    private final String formTypeKey = "rnd_form_type";
    private final String groupNameKey = "grp_name";
    private final String roundNameKey = "rnd_name";
    public final int roundFormType;
    /**
     * groupName and roundName are not final, unlike the other fields, so they can be reassigned
     * after construction.
     */
    public String groupName;
    public String roundName;


    /**
     * Gives a blank header: numeric fields 0, booleans false, strings null. This differs from the
     * JSON constructor, which passes -1 as the fallback for the int fields.
     */
    public LiveHeader() {
        this.partB1AbbrevName = null;
        this.statusId = 0;
        this.partB1Id = 0;
        this.winnerStatus = null;
        this.partA1AbbrevName = null;
        this.partA1Name = null;
        this.placeName = null;
        this.placeId = 0;
        this.placeAreaName = null;
        this.placeGeoLon = null;
        this.compName = null;
        this.id = 0;
        this.a1MatchHistory = null;
        this.b1MatchHistory = null;
        this.winnerId = 0;
        this.halftimeScoreA = 0;
        this.b1HasPic = false;
        this.minutesExtra = null;
        this.a1HasPic = false;
        this.partA1Id = 0;
        this.halftimeScoreB = 0;
        this.minutes = 0;
        this.eventPeriod = null;
        this.gameweek = 0;
        this.placeAreaId = 0;
        this.datetimeUtc = 0;
        this.fullScoreB = 0;
        this.fullScoreA = 0;
        this.eventDay = 0;
        this.partB1Name = null;
        this.placeGeoLat = null;
        this.placeCityName = null;
        this.isLive = false;
        this.compcId = 0;
        this.psA = 0;
        this.psB = 0;
        this.roundFormType = 0;
        this.groupName = null;
        this.roundName = null;

    }

    /**
     * Reads every field from one JSON object. d.b feeds the String fields, d.c the long fields,
     * d.a the int fields and d.e the boolean fields.
     */
    public LiveHeader(JSONObject json) {
        this.partB1AbbrevName = d.b(json, "part_b1_abbrev_name");
        this.statusId = d.c(json, "fk_status_id");
        this.partB1Id = d.c(json, "part_b1_id");
        this.winnerStatus = d.b(json, "winner_status");
        this.partA1AbbrevName = d.b(json, "part_a1_abbrev_name");
        this.partA1Name = d.b(json, "part_a1_name");
        this.placeName = d.b(json, "place_name");
        this.placeId = d.c(json, "fk_place_id");
        this.placeAreaName = d.b(json, "place_area_name");
        this.placeGeoLon = d.b(json, "place_geo_lon");
        this.compName = d.b(json, "comp_name");
        this.id = d.c(json, "id");
        this.a1MatchHistory = d.b(json, "a1_match_history");
        this.b1MatchHistory = d.b(json, "b1_match_history");
        this.winnerId = d.c(json, "winner_id");
        // Each int field passes -1 as the third argument to d.a, unlike the 0 used by the blank
        // constructor.
        this.halftimeScoreA = d.a(json, "halftime_score_a", -1);
        this.b1HasPic = d.e(json, "b1_has_pic");
        this.minutesExtra = d.b(json, "minutes_extra");
        this.a1HasPic = d.e(json, "a1_has_pic");
        this.partA1Id = d.c(json, "part_a1_id");
        this.halftimeScoreB = d.a(json, "halftime_score_b", -1);
        this.minutes = d.a(json, "minutes", -1);
        this.eventPeriod = d.b(json, "event_period");
        this.gameweek = d.a(json, "gameweek", -1);
        this.placeAreaId = d.c(json, "place_area_id");
        // The long value is multiplied by 1000 in long arithmetic, so 60 is stored as 60000; the L
        // suffix keeps the product from being computed as int.
        this.datetimeUtc = d.c(json, "datetime_utc") * 1000L;
        this.fullScoreB = d.a(json, "full_score_b", -1);
        this.fullScoreA = d.a(json, "full_score_a", -1);
        // eventDay is scaled by 1000 the same way, so any code reading it must expect the
        // multiplied value.
        this.eventDay = d.c(json, "eventday") * 1000L;
        this.partB1Name = d.b(json, "part_b1_name");
        this.placeGeoLat = d.b(json, "place_geo_lat");
        this.placeCityName = d.b(json, "place_city_name");
        this.isLive = d.e(json, "is_live");
        this.compcId = d.c(json, "fk_compc_id");
        this.psA = d.a(json, "ps_a", -1);
        this.psB = d.a(json, "ps_b", -1);
        // The round form type, group name and round name use the key constants declared above
        // rather than inline literals.
        this.roundFormType = d.a(json, formTypeKey, -1);
        this.groupName = d.b(json, groupNameKey);
        this.roundName = d.b(json, roundNameKey);

    }

    public static final Parcelable.Creator<LiveHeader> CREATOR = new LiveHeaderCreator();

    /**
     * Restores a header in exactly the field order and types that writeToParcel uses. The values
     * are copied as written, so the times are not scaled a second time.
     */
    public LiveHeader(Parcel source) {
        this.partB1AbbrevName = source.readString();
        this.statusId = source.readLong();
        this.partB1Id = source.readLong();
        this.winnerStatus = source.readString();
        this.partA1AbbrevName = source.readString();
        this.partA1Name = source.readString();
        this.placeName = source.readString();
        this.placeId = source.readLong();
        this.placeAreaName = source.readString();
        this.placeGeoLon = source.readString();
        this.compName = source.readString();
        this.id = source.readLong();
        this.a1MatchHistory = source.readString();
        this.b1MatchHistory = source.readString();
        this.winnerId = source.readLong();
        this.halftimeScoreA = source.readInt();
        // Booleans travel as one byte each; only the value 1 reads back as true.
        this.b1HasPic = source.readByte() == 1;
        this.minutesExtra = source.readString();
        this.a1HasPic = source.readByte() == 1;
        this.partA1Id = source.readLong();
        this.halftimeScoreB = source.readInt();
        this.minutes = source.readInt();
        this.eventPeriod = source.readString();
        this.gameweek = source.readInt();
        this.placeAreaId = source.readLong();
        this.datetimeUtc = source.readLong();
        this.fullScoreB = source.readInt();
        this.fullScoreA = source.readInt();
        this.eventDay = source.readLong();
        this.partB1Name = source.readString();
        this.placeGeoLat = source.readString();
        this.placeCityName = source.readString();
        this.isLive = source.readByte() == 1;
        this.compcId = source.readLong();
        this.psA = source.readInt();
        this.psB = source.readInt();
        this.roundFormType = source.readInt();
        this.groupName = source.readString();
        this.roundName = source.readString();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes strings, longs, ints and one-byte booleans in the order the Parcel constructor reads
     * them. Adding a field means inserting it at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.partB1AbbrevName);
        dest.writeLong(this.statusId);
        dest.writeLong(this.partB1Id);
        dest.writeString(this.winnerStatus);
        dest.writeString(this.partA1AbbrevName);
        dest.writeString(this.partA1Name);
        dest.writeString(this.placeName);
        dest.writeLong(this.placeId);
        dest.writeString(this.placeAreaName);
        dest.writeString(this.placeGeoLon);
        dest.writeString(this.compName);
        dest.writeLong(this.id);
        dest.writeString(this.a1MatchHistory);
        dest.writeString(this.b1MatchHistory);
        dest.writeLong(this.winnerId);
        dest.writeInt(this.halftimeScoreA);
        // true is written as 1 and false as 0, matching the byte == 1 test on the read side.
        dest.writeByte((byte) (this.b1HasPic ? 1 : 0));
        dest.writeString(this.minutesExtra);
        dest.writeByte((byte) (this.a1HasPic ? 1 : 0));
        dest.writeLong(this.partA1Id);
        dest.writeInt(this.halftimeScoreB);
        dest.writeInt(this.minutes);
        dest.writeString(this.eventPeriod);
        dest.writeInt(this.gameweek);
        dest.writeLong(this.placeAreaId);
        dest.writeLong(this.datetimeUtc);
        dest.writeInt(this.fullScoreB);
        dest.writeInt(this.fullScoreA);
        dest.writeLong(this.eventDay);
        dest.writeString(this.partB1Name);
        dest.writeString(this.placeGeoLat);
        dest.writeString(this.placeCityName);
        dest.writeByte((byte) (this.isLive ? 1 : 0));
        dest.writeLong(this.compcId);
        dest.writeInt(this.psA);
        dest.writeInt(this.psB);
        dest.writeInt(this.roundFormType);
        dest.writeString(this.groupName);
        dest.writeString(this.roundName);

    }
}
