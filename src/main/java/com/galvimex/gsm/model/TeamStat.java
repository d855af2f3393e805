/*
 * Holds immutable total, away and home ints plus a row string, built either from a JSON object by
 * key or from a Parcel.
 */
package com.galvimex.gsm.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.c.d;

import org.json.JSONObject;

public class TeamStat implements Parcelable {

    public final int total;
    public final int away;
    public final int home;
    public final String row;

    public TeamStat(JSONObject jsonObject) {
        total = d.a(jsonObject, "total", -1);
        away = d.a(jsonObject, "away", -1);
        home = d.a(jsonObject, "home", -1);
        row = d.b(jsonObject, "row");
    }

    /**
     * Reads three ints then a string, the exact order writeToParcel uses; a mismatch would shift
     * every later value.
     */
    public TeamStat(Parcel ps) {
        total = ps.readInt();
        away = ps.readInt();
        home = ps.readInt();
        row = ps.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int parcelableFlags) {
        dest.writeInt(total);
        dest.writeInt(away);
        dest.writeInt(home);
        dest.writeString(row);
    }

    public static final Creator<TeamStat> CREATOR = new TeamStatCreator();

}
