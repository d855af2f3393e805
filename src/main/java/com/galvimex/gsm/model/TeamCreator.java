/*
 * Backs Team.CREATOR: rebuilds Team objects through the Parcel constructor and makes null-filled
 * Team arrays of a requested size.
 */
package com.galvimex.gsm.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TeamCreator implements Parcelable.Creator<Team> {

    @Override
    public Team createFromParcel(Parcel source) {
        return new Team(source);
    }

    @Override
    public Team[] newArray(int size) {
        return new Team[size];
    }

}
