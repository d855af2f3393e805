/*
 * Groups month buckets of matches under a title and passes both through a Parcel, months first.
 */
package com.galvimex.andcafhub.bo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GroupMatchesByMonth implements Parcelable {
    public ArrayList<MatchesByMonth> months;
    public String title;

    /**
     * months starts empty so callers can add to it at once; title stays null until set.
     */
    public GroupMatchesByMonth() {
        months = new ArrayList<MatchesByMonth>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeList(this.months);
        parcel.writeString(this.title);
    }

    public static final Parcelable.Creator<GroupMatchesByMonth> CREATOR = new Parcelable.Creator<GroupMatchesByMonth>() {
        @Override
        public final GroupMatchesByMonth createFromParcel(Parcel parcel) {
            return new GroupMatchesByMonth(parcel);
        }

        @Override
        public final GroupMatchesByMonth[] newArray(int size) {
            return new GroupMatchesByMonth[size];
        }
    };

    public GroupMatchesByMonth(Parcel in) {
        // The list must exist before readList fills it, and title is read after it to match
        // writeToParcel.
        months = new ArrayList<MatchesByMonth>();
        in.readList(this.months, MatchesByMonth.class.getClassLoader());
        title = in.readString();
    }
}
