/*
 * Carries one competition season entry from the feed: the ids and names of the competition, season
 * and area, event and live counts, and two type codes. The JSON constructor sets every field once.
 * The Parcel constructor and writeToParcel move the fields across a Parcel in one fixed order,
 * with two longs among the strings and ints.
 */
package com.galvimex.gsm.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.c.d;

import org.json.JSONObject;

public class Competition implements Parcelable {

    public final long competitionId;
    public final String competitionName;
    public final long seasonId;
    public final String seasonName;
    public final String areaName;
    public final int eventCount;
    public final int liveCount;
    public final int competitionType;
    public final int roundFormType;

    public Competition(final JSONObject jsonObject) {
        competitionId = d.c(jsonObject, "cid");
        competitionName = d.b(jsonObject, "comp_name");
        seasonId = d.c(jsonObject, "sid");
        // The season name may arrive under either key. sname wins when d.b gives non-null for it,
        // otherwise seas_name is used, so a record carrying both keeps sname.
        if (d.b(jsonObject, "sname") != null) {
            seasonName = d.b(jsonObject, "sname");
        } else {
            seasonName = d.b(jsonObject, "seas_name");
        }
        areaName = d.b(jsonObject, "area_name");
        eventCount = d.a(jsonObject, "nb_event", -1);
        liveCount = d.a(jsonObject, "nb_live", -1);
        competitionType = d.a(jsonObject, "comp_type", -1);
        roundFormType = d.a(jsonObject, "rnd_form_type", -1);
    }

    /**
     * Mirrors writeToParcel field for field. competitionId and seasonId travel as longs and the
     * four counts and types as ints, so the types must match on both sides.
     */
    public Competition(final Parcel in) {
        competitionId = in.readLong();
        competitionName = in.readString();
        seasonId = in.readLong();
        seasonName = in.readString();
        areaName = in.readString();
        eventCount = in.readInt();
        liveCount = in.readInt();
        competitionType = in.readInt();
        roundFormType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeLong(competitionId);
        dest.writeString(competitionName);
        dest.writeLong(seasonId);
        dest.writeString(seasonName);
        dest.writeString(areaName);
        dest.writeInt(eventCount);
        dest.writeInt(liveCount);
        dest.writeInt(competitionType);
        dest.writeInt(roundFormType);
    }

    public static final Parcelable.Creator<Competition> CREATOR = new CompetitionCreator();
}
