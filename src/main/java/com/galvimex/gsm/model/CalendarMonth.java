/*
 * writeToParcel writes the title and then the list, and the Parcel constructor reads them back in
 * the same order, so the two must change together. CREATOR lets Android rebuild an instance from a
 * Parcel.
 */
package com.galvimex.gsm.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A month of a team's calendar: its key and its matches.
 */
public class CalendarMonth implements Parcelable {

    public final String title;
    public final ArrayList<Match> matches;

    public CalendarMonth(String title, ArrayList<Match> matches) {
        this.title = title;
        this.matches = matches;
    }

    public CalendarMonth(Parcel in) {
        title = in.readString();
        matches = new ArrayList<Match>();
        // readList fills the new list, using Match's class loader to rebuild each element. A null
        // list that was written out comes back empty.
        in.readList(matches, Match.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeList(matches);
    }

    public static final Parcelable.Creator<CalendarMonth> CREATOR = new Parcelable.Creator<CalendarMonth>() {
        @Override
        public CalendarMonth createFromParcel(Parcel source) {
            return new CalendarMonth(source);
        }

        @Override
        public CalendarMonth[] newArray(int size) {
            return new CalendarMonth[size];
        }
    };
}
