/*
 * Holds an immutable event record of minute, person, team, score and type fields, built either
 * from a JSON object by key or from a Parcel. The JSON constructor picks which person-name key to
 * read from the event type. The Parcel path stores the name already chosen, so the type check is
 * not repeated when unparcelling.
 */
package com.galvimex.gsm.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.foxykeep.datadroid.c.d;

import org.json.JSONObject;

public class TimelineEvent implements Parcelable {

    public final int minute;
    public final String personName;
    public final String teamName;
    public final String score;
    public final int points;
    public final String type;
    public final int minuteExtra;
    public final String typeCode;
    public final boolean isHome;
    public final long fkPersonId;
    public final long fkTeamId;
    public final String message;
    public final long fkPersonInId;
    public final long fkPersonOutId;

    public TimelineEvent(JSONObject jsonObject) {
        minute = d.a(jsonObject, "minute", -1);
        fkPersonId = d.c(jsonObject, "fk_person_id");
        fkPersonInId = d.c(jsonObject, "fk_person_in_id");
        fkPersonOutId = d.c(jsonObject, "fk_person_out_id");
        teamName = d.b(jsonObject, "team_name");
        score = d.b(jsonObject, "score");
        fkTeamId = d.c(jsonObject, "fk_team_id");
        points = d.a(jsonObject, "points", -1);
        type = d.b(jsonObject, "type");
        minuteExtra = d.a(jsonObject, "minute_extra", -1);
        typeCode = d.b(jsonObject, "type_code");
        // is_home is read with 0 as the extra argument and turned into a boolean: any non-zero
        // int, e.g. 1 or 2, becomes true, and 0 becomes false.
        isHome = d.a(jsonObject, "is_home", 0) != 0;
        message = d.b(jsonObject, "message");

        // The isEmpty guard keeps equals off a null type. Type "SubsIn" reads person_name_in,
        // "SubsOut" reads person_name_out, and any other type, including null or empty, reads
        // person_name.
        if (!TextUtils.isEmpty(type) && type.equals("SubsIn")) {
            personName = d.b(jsonObject, "person_name_in");
        } else if (!TextUtils.isEmpty(type) && type.equals("SubsOut")) {
            personName = d.b(jsonObject, "person_name_out");
        } else {
            personName = d.b(jsonObject, "person_name");
        }
    }

    /**
     * The field order differs from the JSON constructor but must match writeToParcel exactly: int,
     * long, three strings, long, int, two strings, int, string, two longs, int.
     */
    public TimelineEvent(Parcel ps) {
        minute = ps.readInt();
        fkPersonId = ps.readLong();
        personName = ps.readString();
        teamName = ps.readString();
        score = ps.readString();
        fkTeamId = ps.readLong();
        points = ps.readInt();
        type = ps.readString();
        message = ps.readString();
        minuteExtra = ps.readInt();
        typeCode = ps.readString();
        fkPersonInId = ps.readLong();
        fkPersonOutId = ps.readLong();
        // isHome travels as an int, not as a byte like hasPhoto in the other models; only 1 reads
        // back as true.
        isHome = (ps.readInt() == 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int parcelableFlags) {
        dest.writeInt(minute);
        dest.writeLong(fkPersonId);
        dest.writeString(personName);
        dest.writeString(teamName);
        dest.writeString(score);
        dest.writeLong(fkTeamId);
        dest.writeInt(points);
        dest.writeString(type);
        dest.writeString(message);
        dest.writeInt(minuteExtra);
        dest.writeString(typeCode);
        dest.writeLong(fkPersonInId);
        dest.writeLong(fkPersonOutId);
        dest.writeInt(isHome ? 1 : 0);
    }

    public static final Creator<TimelineEvent> CREATOR = new TimelineEventCreator();

}
