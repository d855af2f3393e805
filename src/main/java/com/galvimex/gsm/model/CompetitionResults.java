package com.galvimex.gsm.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One matchday of a competition: its key and its matches, held as a calendar month holds them.
 */
public class CompetitionResults extends CalendarMonth {

    public CompetitionResults(String title, ArrayList<Match> matches) {
        super(title, matches);
    }

    public CompetitionResults(Parcel in) {
        super(in);
    }

    /**
     * Has its own CREATOR because the runtime class's CREATOR is used; without it, unparcelling
     * would give a CalendarMonth.
     */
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
