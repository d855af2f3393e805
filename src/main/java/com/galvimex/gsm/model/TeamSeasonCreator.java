/*
 * Backs TeamSeason.CREATOR: rebuilds TeamSeason objects through the Parcel constructor and makes
 * null-filled TeamSeason arrays of a requested size.
 */
package com.galvimex.gsm.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TeamSeasonCreator implements Parcelable.Creator<TeamSeason> {

    @Override
    public TeamSeason createFromParcel(Parcel source) {
        return new TeamSeason(source);
    }

    @Override
    public TeamSeason[] newArray(int size) {
        return new TeamSeason[size];
    }

}
