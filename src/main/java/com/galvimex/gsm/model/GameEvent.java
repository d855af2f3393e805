/*
 * Models one in-match event, such as a goal or a substitution, read from more than one feed shape.
 * The constructor tries alternate keys for minutes, extra minutes, the event text and the home
 * flag, and picks the player name key by event type. home is the only field that is not final, so
 * callers can change it after construction. The Parcel constructor and writeToParcel carry all
 * sixteen fields in one shared order.
 */
package com.galvimex.gsm.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.foxykeep.datadroid.c.d;

import org.json.JSONException;
import org.json.JSONObject;

public class GameEvent implements Parcelable {

    public final int minutes;
    public final long personId;
    public final String personName;
    public final String teamName;
    public final String score;
    public final long teamId;
    public final int points;
    public final String type;
    public final int extraMinutes;
    public final String typeCode;
    public final long personInId;
    public final long personOutId;
    public boolean home;
    public final int id;
    public final String matchPeriod;
    public final String text;

    public GameEvent(final JSONObject jsonObject) {
        id = d.a(jsonObject, "id", -1);
        // Either key is accepted. d.a is called on minutes first and its result is kept unless it
        // equals -1, in which case minute is read instead; -1 remains if that also yields -1.
        if (d.a(jsonObject, "minutes", -1) != -1) {
            minutes = d.a(jsonObject, "minutes", -1);
        } else {
            minutes = d.a(jsonObject, "minute", -1);
        }
        personId = d.c(jsonObject, "fk_person_id");
        personInId = d.c(jsonObject, "fk_person_in_id");
        personOutId = d.c(jsonObject, "fk_person_out_id");
        teamName = d.b(jsonObject, "team_name");
        score = d.b(jsonObject, "score");
        teamId = d.c(jsonObject, "fk_team_id");
        points = d.a(jsonObject, "points", -1);
        type = d.b(jsonObject, "type");
        // The same fallback with the preferred key reversed: minute_extra is tried before
        // minutes_extra.
        if (d.a(jsonObject, "minute_extra", -1) != -1) {
            extraMinutes = d.a(jsonObject, "minute_extra", -1);
        } else {
            extraMinutes = d.a(jsonObject, "minutes_extra", -1);
        }
        typeCode = d.b(jsonObject, "type_code");
        // isEmpty guards against a null type before equals. SubsIn reads person_name_in, SubsOut
        // reads person_name_out, and every other type, including null, reads person_name.
        if (!TextUtils.isEmpty(type) && type.equals("SubsIn")) {
            personName = d.b(jsonObject, "person_name_in");
        } else if (!TextUtils.isEmpty(type) && type.equals("SubsOut")) {
            personName = d.b(jsonObject, "person_name_out");
        } else {
            personName = d.b(jsonObject, "person_name");
        }
        // is_home may be a JSON boolean or a number. getBoolean handles the boolean form; if it
        // throws, the number decides. The two branches reduce to home being true only when d.a
        // gives 1, so 0, -1 or 2 all yield false.
        try {
            home = jsonObject.getBoolean("is_home");
        } catch (final JSONException e) {
            if (d.a(jsonObject, "is_home", -1) != 0) {
                home = d.a(jsonObject, "is_home", -1) == 1;
            } else {
                home = false;
            }
        }
        matchPeriod = d.b(jsonObject, "match_period");
        // text wins over message when d.b gives non-null for it. When both are null the field
        // becomes an empty string, so text is never null after JSON parsing.
        if (d.b(jsonObject, "text") != null) {
            text = d.b(jsonObject, "text");
        } else if (d.b(jsonObject, "message") != null) {
            text = d.b(jsonObject, "message");
        } else {
            text = "";
        }
        // Logs at debug level when either minute value is still -1 after both keys were tried; the
        // object is built regardless.
        if (minutes == -1 || extraMinutes == -1) {
            Log.d("___BO EXCPETION___", "minutes are unhandled");
        }
    }

    public GameEvent(final Parcel in) {
        minutes = in.readInt();
        personId = in.readLong();
        personName = in.readString();
        teamName = in.readString();
        score = in.readString();
        teamId = in.readLong();
        points = in.readInt();
        type = in.readString();
        extraMinutes = in.readInt();
        typeCode = in.readString();
        personInId = in.readLong();
        personOutId = in.readLong();
        // home is carried as a whole int rather than a byte, matching writeInt in writeToParcel,
        // and only 1 reads back as true.
        home = in.readInt() == 1;
        id = in.readInt();
        matchPeriod = in.readString();
        text = in.readString();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(minutes);
        dest.writeLong(personId);
        dest.writeString(personName);
        dest.writeString(teamName);
        dest.writeString(score);
        dest.writeLong(teamId);
        dest.writeInt(points);
        dest.writeString(type);
        dest.writeInt(extraMinutes);
        dest.writeString(typeCode);
        dest.writeLong(personInId);
        dest.writeLong(personOutId);
        dest.writeInt(home ? 1 : 0);
        dest.writeInt(id);
        dest.writeString(matchPeriod);
        dest.writeString(text);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GameEvent> CREATOR = new GameEventCreator();
}
