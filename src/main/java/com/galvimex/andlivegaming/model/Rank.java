/*
 * Holds one gamer's leaderboard entry (position, nickname, gamer id, score, avatar and optional
 * gamer details), built from JSON and passed between components as a Parcelable. writeToParcel and
 * the Parcel constructor use the same field order.
 */
package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Rank implements Parcelable {
	public Gamer gamer;
	public String tenantId;
	public String competitionId;
    public final Avatar avatar;
	public final int rank;
	public final String nickname;
	public final long gamerId;
	public final int score;

    public Rank(JSONObject data) {
        // rank, gamerId and score fall back to -1 when their keys are missing, so -1 marks an
        // absent value.
        rank = data.optInt("rank", -1);
        nickname = data.optString("nickname");
        gamerId = data.optLong("gamer_id", -1);
        score = data.optInt("score", -1);
        avatar = new Avatar(data.optJSONObject("avatar_formats"));
		tenantId = data.optString("tenant_id");
		competitionId = data.optString("competition_id");
		JSONObject gamerObject = data.optJSONObject("gamer");
		// gamer stays null when the JSON has no gamer object.
		gamer = gamerObject != null ? new Gamer(gamerObject) : null;
    }

    // ////////////////////////////////////////////////////////////
    // Parcelable
    // ////////////////////////////////////////////////////////////
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.rank);
        dest.writeString(this.nickname);
        dest.writeLong(this.gamerId);
        dest.writeInt(this.score);
        dest.writeParcelable(this.avatar, 0);
        dest.writeString(this.tenantId);
        dest.writeString(this.competitionId);
        // writeParcelable accepts null, so a Rank without gamer details still round-trips with
        // gamer left null.
        dest.writeParcelable(this.gamer, 0);
    }

    public Rank(Parcel source) {
        this.rank = source.readInt();
        this.nickname = source.readString();
        this.gamerId = source.readLong();
        this.score = source.readInt();
        this.avatar = source.readParcelable(Avatar.class.getClassLoader());
        this.tenantId = source.readString();
        this.competitionId = source.readString();
        this.gamer = source.readParcelable(Gamer.class.getClassLoader());
    }

    public static final Creator<Rank> CREATOR = new RankCreator();
}
