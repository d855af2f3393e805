/*
 * Backs TeamAlert.CREATOR: rebuilds TeamAlert objects through the Parcel constructor and makes
 * null-filled TeamAlert arrays of a requested size.
 */
package com.galvimex.gsm.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TeamAlertCreator implements Parcelable.Creator<TeamAlert> {

    @Override
    public TeamAlert createFromParcel(Parcel source) {
        return new TeamAlert(source);
    }

    @Override
    public TeamAlert[] newArray(int size) {
        return new TeamAlert[size];
    }

}
