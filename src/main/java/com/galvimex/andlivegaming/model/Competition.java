/*
 * Holds a competition's id, name and start and end dates, all kept as the raw strings the JSON
 * carries, with no date parsing. Both Parcel methods use the order id, end date, name, start date.
 */
package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Competition implements Parcelable {

    public static final Parcelable.Creator<Competition> CREATOR = new CompetitionCreator();

    public final String id;

    public final String endDate;

    public final String name;

    public final String startDate;

    /**
     * A missing key yields an empty string, not null.
     */
    public Competition(JSONObject json) {
        id = json.optString("id");
        endDate = json.optString("end_date");
        name = json.optString("name");
        startDate = json.optString("start_date");
    }

    public Competition(Parcel in) {
        id = in.readString();
        endDate = in.readString();
        name = in.readString();
        startDate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(endDate);
        dest.writeString(name);
        dest.writeString(startDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
