/*
 * Backs TeamStat.CREATOR: rebuilds TeamStat objects through the Parcel constructor and makes
 * null-filled TeamStat arrays of a requested size.
 */
package com.galvimex.gsm.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TeamStatCreator implements Parcelable.Creator<TeamStat> {

    @Override
    public TeamStat createFromParcel(Parcel source) {
        return new TeamStat(source);
    }

    @Override
    public TeamStat[] newArray(int size) {
        return new TeamStat[size];
    }

}
