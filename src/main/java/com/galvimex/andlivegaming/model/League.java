/*
 * Represents a league with its name, id, member count and an optional embedded Gamer, built from
 * JSON or from a Parcel. Both the Parcel constructor and writeToParcel handle the gamer first,
 * then count, id and name.
 */
package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class League implements Parcelable {
    public final Gamer gamer;
    public final int count;
    public final String id;
    public final String name;

    public League(JSONObject json) {
        JSONObject tmpGamer = json.optJSONObject("gamer");
        // A missing or non-object gamer entry gives null here, and writeParcelable and
        // readParcelable carry that null through the Parcel.
        this.gamer = tmpGamer != null ? new Gamer(tmpGamer) : null;
        // count is -1 when the key is absent or not numeric.
        this.count = json.optInt("count", -1);
        this.id = json.optString("id");
        this.name = json.optString("name");
    }

    public static final Parcelable.Creator<League> CREATOR = new LeagueCreator();

    public League(Parcel source) {
        this.gamer = source.readParcelable(Gamer.class.getClassLoader());
        this.count = source.readInt();
        this.id = source.readString();
        this.name = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.gamer, 0);
        dest.writeInt(this.count);
        dest.writeString(this.id);
        dest.writeString(this.name);
    }
}
