/*
 * Holds one competition round (gameweek, round id and round name), built from a feed JSON object
 * or rebuilt from a Parcel, and kept final once set.
 */
package com.galvimex.gsm.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.c.d;

import org.json.JSONObject;

public class CompRound implements Parcelable {

    public final int gameWeek;
    public final int roundId;
    public final String roundName;

    public CompRound(final JSONObject jsonObject) {
        gameWeek = d.a(jsonObject, "gameweek", -1);
        roundId = d.a(jsonObject, "rid", -1);
        roundName = d.b(jsonObject, "rnd_name");
    }

    /**
     * Reads in the order writeToParcel writes: int, int, then string. A change to one side must be
     * mirrored on the other, or every later value is misread.
     */
    public CompRound(final Parcel in) {
        gameWeek = in.readInt();
        roundId = in.readInt();
        roundName = in.readString();
    }

    public static final Parcelable.Creator<CompRound> CREATOR = new CompRoundCreator();

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(gameWeek);
        dest.writeInt(roundId);
        dest.writeString(roundName);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
