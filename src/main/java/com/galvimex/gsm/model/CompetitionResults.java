package com.galvimex.gsm.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One matchday of a competition: its key and its matches.
 */
public class CompetitionResults implements Parcelable {

    public final String title;
    public final ArrayList<Match> matches;

    public CompetitionResults(String title, ArrayList<Match> matches) {
        this.title = title;
        this.matches = matches;
    }

    public CompetitionResults(Parcel in) {
        title = in.readString();
        matches = new ArrayList<Match>();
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

    public static final Parcelable.Creator<CompetitionResults> CREATOR = new Parcelable.Creator<CompetitionResults>() {
        @Override
        public CompetitionResults createFromParcel(Parcel source) {
            return new CompetitionResults(source);
        }

        @Override
        public CompetitionResults[] newArray(int size) {
            return new CompetitionResults[size];
        }
    };
}
