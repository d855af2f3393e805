/*
 * Holds a gamer's id, nickname, global score, global rank and optional avatar formats, filled
 * either from a server JSON object or from a Parcel. writeToParcel writes the five fields in the
 * same order the Parcel constructor reads them. The nested avatar object goes through
 * writeParcelable and readParcelable, so a null avatar survives the round trip.
 */
package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Gamer implements Parcelable {
    public final String id;
    public int globalScore;
    public final String nickname;
    public int globalRank;
    public Avatar_formats avatarFormats;

    public Gamer(org.json.JSONObject json) {
        this.id = json.optString("id");
        // A missing or non-numeric score or rank becomes -1, while a missing id or nickname
        // becomes an empty string through optString.
        this.globalScore = json.optInt("global_score", -1);
        this.nickname = json.optString("nickname");
        globalRank = json.optInt("global_rank", -1);
        JSONObject tmpAvatarFormats = json.optJSONObject("avatar_formats");
        // optJSONObject yields null for an absent or non-object entry, so avatarFormats is left
        // null instead of throwing.
        this.avatarFormats = tmpAvatarFormats != null ? new Avatar_formats(tmpAvatarFormats) : null;
    }

    public static final Parcelable.Creator<Gamer> CREATOR = new GamerCreator();

    public Gamer(Parcel source) {
        this.id = source.readString();
        this.globalScore = source.readInt();
        this.nickname = source.readString();
        this.globalRank = source.readInt();
        this.avatarFormats = source.readParcelable(AvatarFormat.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.globalScore);
        dest.writeString(this.nickname);
        dest.writeInt(this.globalRank);
        dest.writeParcelable(this.avatarFormats, 0);
    }
}
