/*
 * Holds an immutable set of standing figures and names for one team, built either from a JSON
 * object by key or from a Parcel, and written back to a Parcel. The Parcel constructor and
 * writeToParcel must visit the fields in the same order with the same types, or every later field
 * is read from the wrong bytes.
 */
package com.galvimex.gsm.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.c.d;

import org.json.JSONObject;

public class Ranking implements Parcelable {

    public final int evWon;
    public final int points;
    public final int tid;
    public final int evLost;
    public final int scoresAgainst;
    public final int evDraw;
    public final int lastRank;
    public final boolean hasPhoto;
    public final String abbrevName;
    public final int evTotal;
    public final int scoresPro;
    public final int rank;
    public final int scoresDiff;
    public final String teamName;

    public Ranking(JSONObject jsonObject) {
        teamName = d.b(jsonObject, "team_name");
        abbrevName = d.b(jsonObject, "abbrev_name");
        // Each int field passes -1 as the extra argument to d.a, while hasPhoto goes through d.e
        // without one.
        evDraw = d.a(jsonObject, "ev_draw", -1);
        lastRank = d.a(jsonObject, "last_rank", -1);
        hasPhoto = d.e(jsonObject, "has_photo");
        scoresAgainst = d.a(jsonObject, "scores_against", -1);
        rank = d.a(jsonObject, "rank", -1);
        scoresDiff = d.a(jsonObject, "scores_diff", -1);
        evTotal = d.a(jsonObject, "ev_total", -1);
        evLost = d.a(jsonObject, "ev_lost", -1);
        tid = d.a(jsonObject, "tid", -1);
        points = d.a(jsonObject, "points", -1);
        evWon = d.a(jsonObject, "ev_won", -1);
        scoresPro = d.a(jsonObject, "scores_pro", -1);
    }

    /**
     * Reads two strings, two ints, one byte, then nine ints, the exact order writeToParcel writes
     * them.
     */
    public Ranking(Parcel ps) {
        teamName = ps.readString();
        abbrevName = ps.readString();
        evDraw = ps.readInt();
        lastRank = ps.readInt();
        // Any byte other than 1 yields false, matching the 1 or 0 that writeToParcel stores for
        // hasPhoto.
        hasPhoto = (ps.readByte() == 1);
        scoresAgainst = ps.readInt();
        rank = ps.readInt();
        scoresDiff = ps.readInt();
        evTotal = ps.readInt();
        evLost = ps.readInt();
        tid = ps.readInt();
        points = ps.readInt();
        evWon = ps.readInt();
        scoresPro = ps.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int parcelableFlags) {
        dest.writeString(teamName);
        dest.writeString(abbrevName);
        dest.writeInt(evDraw);
        dest.writeInt(lastRank);
        dest.writeByte((byte) (hasPhoto ? 1 : 0));
        dest.writeInt(scoresAgainst);
        dest.writeInt(rank);
        dest.writeInt(scoresDiff);
        dest.writeInt(evTotal);
        dest.writeInt(evLost);
        dest.writeInt(tid);
        dest.writeInt(points);
        dest.writeInt(evWon);
        dest.writeInt(scoresPro);
    }

    /**
     * Returns 0 because only strings and primitives are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android reads this static field to rebuild a Ranking from a Parcel through the Parcel
     * constructor.
     */
    public static final Creator<Ranking> CREATOR = new RankingCreator();
}
