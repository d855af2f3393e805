/*
 * Models one match timeline event, which is built from a JSON object, from a Parcel, or as a
 * placeholder that carries only a minute. A parcelled event is written back in the same field
 * order it is read. Substitutions get the type code S and carry both an incoming and an outgoing
 * player, while every other event carries one person and leaves the outgoing fields at 0 and the
 * empty string. MINUTE_COMPARATOR and CREATOR are shared static instances, used for sorting events
 * and for unparcelling them.
 */
package com.galvimex.andcafhub.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.c.d;

import java.util.Comparator;

import org.json.JSONObject;

public class TimelineEvent implements Parcelable {

	/**
	 * Orders events by descending minute. For example, an event at minute 90 sorts before an event
	 * at minute 12.
	 */
	public final static Comparator<TimelineEvent> MINUTE_COMPARATOR = new TimelineEventMinuteComparator();

	public final int minute;
	public final long personId;
	public final long playerOutId;
	public final String personName;
	public final String personOutName;
	public final String score;
	public final long teamId;
	public final String type;
	public final String minuteExtra;
	public final int isHome;

	public final String typeCode;

	public TimelineEvent(JSONObject json) {
		type = d.b(json, "type");
		// A type of Subs forces the code S, whatever type_code holds. For any other type,
		// type_code is kept as it is, and that value may itself be S.
		if (type.equals("Subs")) {
			typeCode = "S";
		} else {
			typeCode = d.b(json, "type_code");
		}
		// Substitutions read the _in keys into personId and personName and the _out keys into the
		// outgoing fields. Every other event reads the plain person keys and sets the outgoing
		// player to 0 and "".
		if (typeCode.equals("S")) {
			this.personId = d.c(json, "fk_person_id_in");
			this.personName = d.b(json, "person_name_in");
			this.playerOutId = d.c(json, "fk_person_id_out");
			this.personOutName = d.b(json, "person_name_out");
		} else {
			this.personId = d.c(json, "fk_person_id");
			this.personName = d.b(json, "person_name");
			this.playerOutId = 0;
			this.personOutName = "";
		}
		this.minute = d.a(json, "minute", -1);
		this.score = d.b(json, "score");
		this.teamId = d.c(json, "fk_team_id");

		this.minuteExtra = d.b(json, "minute_extra");
		this.isHome = d.a(json, "is_home", -1);
	}

	/**
	 * Only minute carries meaning here. Because MINUTE_COMPARATOR reads nothing but minute, such a
	 * placeholder compares equal to any real event at the same minute.
	 */
	public static TimelineEvent ofMinute(int minute) {
		return new TimelineEvent(minute);
	}

	// Placeholder event that only carries a minute
	private TimelineEvent(int minute) {
		this.minute = minute;
		this.personId = 0;
		this.playerOutId = 0;
		this.personName = "";
		this.personOutName = "";
		this.score = "";
		this.teamId = 0;

		this.type = "";
		this.minuteExtra = "";
		this.isHome = 0;
		this.typeCode = "FAKE";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The fields must be read in exactly the order writeToParcel writes them. A new field has to
	 * be added at the same position in both methods, or every value read after it shifts.
	 */
	public TimelineEvent(Parcel in) {
		this.minute = in.readInt();
		this.personId = in.readLong();
		this.playerOutId = in.readLong();
		this.personName = in.readString();
		this.personOutName = in.readString();
		this.score = in.readString();
		this.teamId = in.readLong();
		this.type = in.readString();
		this.minuteExtra = in.readString();
		this.isHome = in.readInt();
		this.typeCode = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.minute);
		dest.writeLong(this.personId);
		dest.writeLong(this.playerOutId);
		dest.writeString(this.personName);
		dest.writeString(this.personOutName);
		dest.writeString(this.score);
		dest.writeLong(this.teamId);
		dest.writeString(type);
		dest.writeString(minuteExtra);
		dest.writeInt(isHome);
		dest.writeString(typeCode);
	}

	public static final Parcelable.Creator<TimelineEvent> CREATOR = new TimelineEventCreator();
}
