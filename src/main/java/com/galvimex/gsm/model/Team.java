/*
 * Holds an immutable id, team name and photo flag, filled either from a JSON object by key or from
 * a Parcel, and written back to a Parcel in the order the Parcel constructor reads it.
 */
package com.galvimex.gsm.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.c.d;

import org.json.JSONObject;

public class Team implements Parcelable {

    public final long id;
    public final String teamName;
    public final boolean hasPhoto;

    public Team(JSONObject jsonObject) {
        id = d.c(jsonObject, "id");
        teamName = d.b(jsonObject, "team_name");
        hasPhoto = d.e(jsonObject, "has_photo");
    }

    /**
     * Reads long, string, byte in the order writeToParcel writes them; a byte other than 1 gives
     * false.
     */
    public Team(Parcel ps) {
        id = ps.readLong();
        teamName = ps.readString();
        hasPhoto = (ps.readByte() == 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int parcelableFlags) {
        dest.writeLong(id);
        dest.writeString(teamName);
        dest.writeByte((byte) (hasPhoto ? 1 : 0));
    }

    public static final Creator<Team> CREATOR = new TeamCreator();

}
