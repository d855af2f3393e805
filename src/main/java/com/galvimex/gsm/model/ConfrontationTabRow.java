/*
 * Holds one row of a two-team table: a row label plus one long value for team 1 and one for team
 * 2. It is built from JSON or from a Parcel in string, long, long order.
 */
package com.galvimex.gsm.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.foxykeep.datadroid.c.d;

import org.json.JSONObject;

public class ConfrontationTabRow implements Parcelable {

    public final String rowValue;
    public final long team1Value;
    public final long team2Value;

    public ConfrontationTabRow(final JSONObject jsonObject) {
        rowValue = d.b(jsonObject, "row");
        team1Value = d.c(jsonObject, "t1");
        team2Value = d.c(jsonObject, "t2");
    }

    /**
     * Reads back in writeToParcel's order, the label first and then team 1 before team 2. Swapping
     * the two longs would swap the teams silently.
     */
    public ConfrontationTabRow(final Parcel in) {
        rowValue = in.readString();
        team1Value = in.readLong();
        team2Value = in.readLong();
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(rowValue);
        dest.writeLong(team1Value);
        dest.writeLong(team2Value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ConfrontationTabRow> CREATOR = new ConfrontationTabRowCreator();
}
