/*
 * Holds a record of team, competition and token details, built either from a JSON object by key or
 * from a Parcel, and written back to a Parcel. tTemp, tCard, tComp, tBut and fkCompId are not
 * final, so callers can change them after construction, while the other fields stay fixed. The
 * Parcel constructor and writeToParcel share one fifteen-field order that acts as the wire format.
 */
package com.galvimex.gsm.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.c.d;

import org.json.JSONObject;

public class TeamAlert implements Parcelable {
    public final String tLng;
    public final long tId;
    public int tTemp;
    public final String teamName;
    public final boolean hasPhoto;
    public final long id;
    public int tCard;
    public int tComp;
    /**
     * Both constructors assign fkCompId, so this initial 0 is always replaced.
     */
    public long fkCompId = 0;
    public final String tUid;
    public int tBut;
    public final long fkTeamId;
    public final String tToken;
    public final long tDate;
    public final String tBundle;

    public TeamAlert(JSONObject jsonObject) {
        tLng = d.b(jsonObject, "t_lng");
        tId = d.c(jsonObject, "t_id");
        // Int fields pass -1 as the extra argument to d.a; the long id fields go through d.c with
        // no extra argument.
        tTemp = d.a(jsonObject, "t_temp", -1);
        teamName = d.b(jsonObject, "team_name");
        hasPhoto = d.e(jsonObject, "has_photo");
        id = d.c(jsonObject, "id");
        tCard = d.a(jsonObject, "t_card", -1);
        tComp = d.a(jsonObject, "t_comp", -1);
        tUid = d.b(jsonObject, "t_uid");
        tBut = d.a(jsonObject, "t_but", -1);
        fkTeamId = d.c(jsonObject, "fk_team_id");
        fkCompId = d.c(jsonObject, "fk_comp_id");
        tToken = d.b(jsonObject, "t_token");
        tDate = d.c(jsonObject, "t_date");
        tBundle = d.b(jsonObject, "t_bundle");
    }

    /**
     * Reads string, long, int, string, byte, long, int, int, string, int, long, long, string,
     * long, string, exactly as writeToParcel writes them; a hasPhoto byte other than 1 reads as
     * false.
     */
    public TeamAlert(Parcel ps) {
        tLng = ps.readString();
        tId = ps.readLong();
        tTemp = ps.readInt();
        teamName = ps.readString();
        hasPhoto = (ps.readByte() == 1);
        id = ps.readLong();
        tCard = ps.readInt();
        tComp = ps.readInt();
        tUid = ps.readString();
        tBut = ps.readInt();
        fkTeamId = ps.readLong();
        fkCompId = ps.readLong();
        tToken = ps.readString();
        tDate = ps.readLong();
        tBundle = ps.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int parcelableFlags) {
        dest.writeString(tLng);
        dest.writeLong(tId);
        dest.writeInt(tTemp);
        dest.writeString(teamName);
        dest.writeByte((byte) (hasPhoto ? 1 : 0));
        dest.writeLong(id);
        dest.writeInt(tCard);
        dest.writeInt(tComp);
        dest.writeString(tUid);
        dest.writeInt(tBut);
        dest.writeLong(fkTeamId);
        dest.writeLong(fkCompId);
        dest.writeString(tToken);
        dest.writeLong(tDate);
        dest.writeString(tBundle);
    }

    public static final Creator<TeamAlert> CREATOR = new TeamAlertCreator();
}
