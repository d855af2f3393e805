/*
 * Models one player of a match lineup: person, event and team ids, name, shirt number, bench flag,
 * and a pitch position made of a LinePosition and a PlayerPosition value. Positions arrive in JSON
 * as enum constant names and travel through a Parcel as ordinals.
 */
package com.galvimex.gsm.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.c.d;

import org.json.JSONObject;

/**
 * A Lineup player.
 */
public class LineupPlayer implements Parcelable {

    public final long personId;
    public final String personName;
    public final long eventId;
    public final boolean onBench;
    public final long teamId;
    public final String shirtNumber;
    public final LinePosition pitchPosY;
    public final PlayerPosition pitchPosX;

    public LineupPlayer(final JSONObject jsonObject) {
        personId = d.c(jsonObject, "fk_person_id");
        personName = d.b(jsonObject, "person_name");
        eventId = d.c(jsonObject, "fk_event_id");
        onBench = d.e(jsonObject, "onbench");
        teamId = d.c(jsonObject, "fk_team_id");
        shirtNumber = d.b(jsonObject, "shirtnumber");
        final String pitchPosYText = d.b(jsonObject, "pitch_pos_y");
        final String pitchPosXText = d.b(jsonObject, "pitch_pos_x");

        // Both positions are set only when both texts are present; if either is null, both stay
        // null. valueOf needs an exact, case-sensitive constant name and throws
        // IllegalArgumentException otherwise, which aborts construction.
        if (pitchPosYText != null && pitchPosXText != null) {
            pitchPosY = LinePosition.valueOf(pitchPosYText);
            pitchPosX = PlayerPosition.valueOf(pitchPosXText);
        } else {
            pitchPosY = null;
            pitchPosX = null;
        }
    }

    public LineupPlayer(final Parcel in) {
        personId = in.readLong();
        personName = in.readString();
        eventId = in.readLong();
        onBench = in.readByte() == 1;
        teamId = in.readLong();
        shirtNumber = in.readString();
        // -1 marks a missing position
        final int pitchPosYIndex = in.readInt();
        // An index of 0 or more selects the constant by declaration order, so the enum's constant
        // order must be the same when the value is written and when it is read.
        pitchPosY = pitchPosYIndex >= 0 ? LinePosition.values()[pitchPosYIndex] : null;
        final int pitchPosXIndex = in.readInt();
        pitchPosX = pitchPosXIndex >= 0 ? PlayerPosition.values()[pitchPosXIndex] : null;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeLong(personId);
        dest.writeString(personName);
        dest.writeLong(eventId);
        dest.writeByte((byte) (onBench ? 1 : 0));
        dest.writeLong(teamId);
        dest.writeString(shirtNumber);
        // Writes the ordinal() of each position, the counterpart of the values() lookups in the
        // Parcel constructor.
        dest.writeInt(pitchPosY != null ? pitchPosY.ordinal() : -1);
        dest.writeInt(pitchPosX != null ? pitchPosX.ordinal() : -1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LineupPlayer> CREATOR = new LineupPlayerCreator();
}
