/*
 * Keeps the ranking rows of one group together with the group's label, and passes both through a
 * Parcel, the list before the label.
 */
package com.galvimex.andcafhub.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvimex.gsm.model.Ranking;

import java.util.ArrayList;

public class GroupRanking implements Parcelable {

    public ArrayList<Ranking> models;
    public String group;

    /**
     * models starts empty for callers to fill; group stays null until set.
     */
    public GroupRanking() {
        models = new ArrayList<Ranking>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each Ranking must be a value that Parcel.writeList can write. The constructor below
        // reads them back with Ranking's class loader.
        parcel.writeList(models);
        parcel.writeString(group);
    }

    public static final Parcelable.Creator<GroupRanking> CREATOR = new Parcelable.Creator<GroupRanking>() {
        @Override
        public final GroupRanking createFromParcel(Parcel parcel) {
            return new GroupRanking(parcel);
        }

        @Override
        public final GroupRanking[] newArray(int size) {
            return new GroupRanking[size];
        }
    };

    /**
     * The order must match writeToParcel, with Ranking's class loader for the Ranking items.
     */
    public GroupRanking(Parcel in) {
        models = new ArrayList<Ranking>();
        in.readList(models, Ranking.class.getClassLoader());
        group = in.readString();
    }
}
