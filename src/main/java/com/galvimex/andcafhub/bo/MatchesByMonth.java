/*
 * Holds the matches of one month with a time value and passes both through a Parcel. compareTo
 * orders months with the larger time first.
 */
package com.galvimex.andcafhub.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.gsm.model.Match;

import java.util.ArrayList;

public class MatchesByMonth implements Parcelable, Comparable {
    public ArrayList<Match> matches;
    public long time;

    public MatchesByMonth() {
        matches = new ArrayList<Match>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeList(matches);
        parcel.writeLong(time);
    }

    public static final Parcelable.Creator<MatchesByMonth> CREATOR = new Parcelable.Creator<MatchesByMonth>() {
        @Override
        public final MatchesByMonth createFromParcel(Parcel parcel) {
            return new MatchesByMonth(parcel);
        }

        @Override
        public final MatchesByMonth[] newArray(int size) {
            return new MatchesByMonth[size];
        }
    };

    public MatchesByMonth(Parcel in) {
        matches = new ArrayList<Match>();
        in.readList(this.matches, Match.class.getClassLoader());
        time = in.readLong();
    }

    @Override
    public int compareTo(Object monthToCompare) {
        // A larger time sorts first: with this.time 100 and the other's 200 the result is 1, so
        // this month comes after. Any argument that is not a MatchesByMonth throws
        // ClassCastException.
        final MatchesByMonth model = (MatchesByMonth) monthToCompare;

        return model.time > this.time ? 1 : (model.time < this.time ? -1 : 0);
    }
}
