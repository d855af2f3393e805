/*
 * Pairs a title with the home and away lineups of one group and passes all three through a Parcel.
 * LineupsAdapter shows each group as a header with its player rows.
 */
package com.galvimex.andcafhub.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.gsm.model.LineupPlayer;

import java.util.ArrayList;
import java.util.List;

public class GroupLineups implements Parcelable {
    public final String title;
    public final List<LineupPlayer> homeLineup;
    public final List<LineupPlayer> awayLineup;

    /**
     * The lists are stored as given, not copied, so later changes made by the caller show up in
     * this group.
     */
    public GroupLineups(String title, List<LineupPlayer> homeLineup, List<LineupPlayer> awayLineup) {
        this.title = title;
        this.homeLineup = homeLineup;
        this.awayLineup = awayLineup;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(title);
        // Home is written before away and read back in that order; swapping one side alone swaps
        // the teams.
        parcel.writeList(homeLineup);
        parcel.writeList(awayLineup);
    }

    public static final Parcelable.Creator<GroupLineups> CREATOR = new Parcelable.Creator<GroupLineups>() {
        @Override
        public final GroupLineups createFromParcel(Parcel parcel) {
            return new GroupLineups(parcel);
        }

        @Override
        public final GroupLineups[] newArray(int size) {
            return new GroupLineups[size];
        }
    };

    /**
     * LineupPlayer's class loader is passed to readList to rebuild LineupPlayer items.
     */
    public GroupLineups(Parcel in) {
        this.title = in.readString();
        // readList fills an existing list, so each lineup gets a fresh ArrayList first.
        this.homeLineup = new ArrayList<LineupPlayer>();
        in.readList(this.homeLineup, LineupPlayer.class.getClassLoader());
        this.awayLineup = new ArrayList<LineupPlayer>();
        in.readList(this.awayLineup, LineupPlayer.class.getClassLoader());
    }
}
