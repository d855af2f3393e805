/*
 * Holds an immutable record of an id, area and competition names and two int fields, built either
 * from a JSON object by key or from a Parcel.
 */
package com.galvimex.gsm.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.c.d;

import org.json.JSONObject;

public class TeamSeason implements Parcelable {

    public final int cid;
    public final long id;
    public final String compName;
    public final int seasName;
    public final String areaName;

    public TeamSeason(JSONObject jsonObject) {
        id = d.c(jsonObject, "id");
        areaName = d.b(jsonObject, "area_name");
        cid = d.a(jsonObject, "cid", -1);
        // seasName is an int, so like cid it goes through d.a with -1 as the extra argument rather
        // than through d.b.
        seasName = d.a(jsonObject, "seas_name", -1);
        compName = d.b(jsonObject, "comp_name");
    }

    /**
     * Reads long, string, int, int, string, mirroring writeToParcel; any field change must be made
     * in both places.
     */
    public TeamSeason(Parcel ps) {
        id = ps.readLong();
        areaName = ps.readString();
        cid = ps.readInt();
        seasName = ps.readInt();
        compName = ps.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int parcelableFlags) {
        dest.writeLong(id);
        dest.writeString(areaName);
        dest.writeInt(cid);
        dest.writeInt(seasName);
        dest.writeString(compName);
    }

    public static final Creator<TeamSeason> CREATOR = new TeamSeasonCreator();
}
