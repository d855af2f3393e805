/*
 * Holds one competition entry: an id, season id, competition format, season name and competition
 * name. It is created from a JSON object or from a Parcel, and writeToParcel writes the same five
 * values in the order the Parcel constructor reads them.
 */
package com.galvimex.gsm.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.c.d;

import org.json.JSONObject;

public class CompetitionsByApps implements Parcelable {

    public final long id;
    public final int seasonId;
    public final String competitionFormat;
    public final String seasonName;
    public final String competitionName;

    public CompetitionsByApps(final JSONObject jsonObject) {
        id = d.c(jsonObject, "id");
        // Unlike Competition, the season id here is an int read through d.a with -1, and it
        // crosses the Parcel with writeInt and readInt.
        seasonId = d.a(jsonObject, "sid", -1);
        competitionFormat = d.b(jsonObject, "comp_format");
        seasonName = d.b(jsonObject, "sname");
        competitionName = d.b(jsonObject, "comp_name");
    }

    public CompetitionsByApps(final Parcel in) {
        id = in.readLong();
        seasonId = in.readInt();
        competitionFormat = in.readString();
        seasonName = in.readString();
        competitionName = in.readString();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeLong(id);
        dest.writeInt(seasonId);
        dest.writeString(competitionFormat);
        dest.writeString(seasonName);
        dest.writeString(competitionName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CompetitionsByApps> CREATOR = new CompetitionsByAppsCreator();
}
