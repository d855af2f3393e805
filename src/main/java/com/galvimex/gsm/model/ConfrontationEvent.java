/*
 * Represents one match between team A and team B, with names, abbreviations, ids, picture flags, a
 * start time, full-time scores and a list of goal events. The JSON constructor turns each object
 * of the Goals array into a GameEvent. The Parcel form carries that list after all the scalar
 * fields, relying on GameEvent being Parcelable so writeList can store it.
 */
package com.galvimex.gsm.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.c.d;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfrontationEvent implements Parcelable {

    public final long id;
    public final String teamBAbbrev;
    public final String teamAAbbrev;
    public final String teamAName;
    public final long dateTime;
    public final int fullScoreB;
    public final int fullScoreA;
    public final String teamBName;
    public final boolean teamBHasPic;
    public final boolean teamAHasPic;
    public final long teamAId;
    public final long teamBId;
    public final ArrayList<GameEvent> goals;

    public ConfrontationEvent(final JSONObject jsonObject) {
        id = d.c(jsonObject, "id");
        teamBAbbrev = d.b(jsonObject, "part_b1_abbrev_name");
        teamAAbbrev = d.b(jsonObject, "part_a1_abbrev_name");
        teamAName = d.b(jsonObject, "part_a1_name");
        // The feed value is multiplied by 1000 before storing, so 1500000000 becomes
        // 1500000000000. The Parcel carries the scaled number, so it is not scaled again on the
        // way back.
        dateTime = d.c(jsonObject, "datetime_utc") * 1000;
        fullScoreB = d.a(jsonObject, "full_score_b", -1);
        fullScoreA = d.a(jsonObject, "full_score_a", -1);
        teamBName = d.b(jsonObject, "part_b1_name");
        teamAId = d.c(jsonObject, "part_a1_id");
        teamBId = d.c(jsonObject, "part_b1_id");
        teamBHasPic = d.e(jsonObject, "b1_has_pic");
        teamAHasPic = d.e(jsonObject, "a1_has_pic");
        // The list is created before the array is read, so goals is never null: a missing or empty
        // Goals array leaves it empty.
        goals = new ArrayList<GameEvent>();
        final JSONArray goalArray = jsonObject.optJSONArray("Goals");
        if (goalArray != null && goalArray.length() > 0) {
            for (int i = 0; i < goalArray.length(); i++) {
                // If getJSONObject throws for an element, that element is skipped and the loop
                // goes on, so the list keeps only the goals that converted, in their array order.
                try {
                    goals.add(new GameEvent(goalArray.getJSONObject(i)));
                } catch (final JSONException e) {
                }
            }
        }
    }

    public ConfrontationEvent(final Parcel in) {
        id = in.readLong();
        teamBAbbrev = in.readString();
        teamAAbbrev = in.readString();
        teamAName = in.readString();
        dateTime = in.readLong();
        fullScoreB = in.readInt();
        fullScoreA = in.readInt();
        teamBName = in.readString();
        teamBHasPic = in.readByte() == 1;
        teamAHasPic = in.readByte() == 1;
        teamAId = in.readLong();
        teamBId = in.readLong();
        goals = new ArrayList<GameEvent>();
        // readList fills the new list, using this class's loader to rebuild each GameEvent. It
        // matches the writeList call that comes last in writeToParcel.
        in.readList(goals, getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeLong(id);
        dest.writeString(teamBAbbrev);
        dest.writeString(teamAAbbrev);
        dest.writeString(teamAName);
        dest.writeLong(dateTime);
        dest.writeInt(fullScoreB);
        dest.writeInt(fullScoreA);
        dest.writeString(teamBName);
        // Each boolean goes as one byte, 1 for true and 0 for false, and the reader treats only 1
        // as true.
        dest.writeByte((byte) (teamBHasPic ? 1 : 0));
        dest.writeByte((byte) (teamAHasPic ? 1 : 0));
        dest.writeLong(teamAId);
        dest.writeLong(teamBId);
        dest.writeList(goals);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ConfrontationEvent> CREATOR = new ConfrontationEventCreator();
}
