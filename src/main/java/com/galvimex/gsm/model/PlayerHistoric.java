/*
 * Holds one history row of a player's statistics for a season and competition. It is built from a
 * JSON object, as Player does for each "historic" entry, or rebuilt from a Parcel. The Parcel
 * constructor and writeToParcel must keep the same field order and types.
 */
package com.galvimex.gsm.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.c.d;

import org.json.JSONObject;

public class PlayerHistoric implements Parcelable {

    public final long seasonId;
    public final boolean actsForTeam;
    public final int yellowCards;
    public final int secondYellowCards;
    public final String teamName;
    public final boolean hasPhoto;
    public final int appearances;
    public final long competitionId;
    public final String competitionName;
    public final int minutesPlayed;
    public final int goals;
    public final int seasonName;
    public final long teamKey;
    public final int redCards;

    /**
     * Reads each field from its own JSON key with no alternative keys, unlike Match.
     */
    public PlayerHistoric(JSONObject json) {
        seasonId = d.c(json, "sid");
        actsForTeam = d.e(json, "act_team");
        yellowCards = d.a(json, "yellow_cards", -1);
        secondYellowCards = d.a(json, "second_yellow_cards", -1);
        teamName = d.b(json, "team_name");
        hasPhoto = d.e(json, "has_photo");
        appearances = d.a(json, "appearances", -1);
        competitionId = d.c(json, "cid");
        competitionName = d.b(json, "c_name");
        minutesPlayed = d.a(json, "minutes_played", -1);
        goals = d.a(json, "goals", -1);
        seasonName = d.a(json, "s_name", -1);
        teamKey = d.c(json, "tid");
        redCards = d.a(json, "red_cards", -1);
    }

    /**
     * Reads in the same order writeToParcel writes. Booleans are single bytes, and seasonName is
     * read as an int to match how it is written.
     */
    public PlayerHistoric(Parcel in) {
        seasonId = in.readLong();
        actsForTeam = in.readByte() == 1;
        yellowCards = in.readInt();
        secondYellowCards = in.readInt();
        teamName = in.readString();
        hasPhoto = in.readByte() == 1;
        appearances = in.readInt();
        competitionId = in.readLong();
        competitionName = in.readString();
        minutesPlayed = in.readInt();
        goals = in.readInt();
        seasonName = in.readInt();
        teamKey = in.readLong();
        redCards = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(seasonId);
        out.writeByte((byte) (actsForTeam ? 1 : 0));
        out.writeInt(yellowCards);
        out.writeInt(secondYellowCards);
        out.writeString(teamName);
        out.writeByte((byte) (hasPhoto ? 1 : 0));
        out.writeInt(appearances);
        out.writeLong(competitionId);
        out.writeString(competitionName);
        out.writeInt(minutesPlayed);
        out.writeInt(goals);
        out.writeInt(seasonName);
        out.writeLong(teamKey);
        out.writeInt(redCards);
    }

    /**
     * The static Creator required by the Parcelable contract; Player's readList relies on it to
     * rebuild history entries.
     */
    public static final Parcelable.Creator<PlayerHistoric> CREATOR = new PlayerHistoricCreator();
}
