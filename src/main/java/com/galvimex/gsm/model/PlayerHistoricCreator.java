/*
 * Rebuilds PlayerHistoric objects from a Parcel through PlayerHistoric's Parcel constructor, and
 * makes null-filled PlayerHistoric arrays of a requested size.
 */
package com.galvimex.gsm.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PlayerHistoricCreator implements Parcelable.Creator<PlayerHistoric> {

    @Override
    public PlayerHistoric createFromParcel(Parcel source) {
        return new PlayerHistoric(source);
    }

    @Override
    public PlayerHistoric[] newArray(int size) {
        return new PlayerHistoric[size];
    }

}
