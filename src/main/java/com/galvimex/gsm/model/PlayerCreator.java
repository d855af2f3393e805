/*
 * Rebuilds Player objects from a Parcel through Player's Parcel constructor, and makes null-filled
 * Player arrays of a requested size.
 */
package com.galvimex.gsm.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PlayerCreator implements Parcelable.Creator<Player> {

    @Override
    public Player createFromParcel(Parcel source) {
        return new Player(source);
    }

    @Override
    public Player[] newArray(int size) {
        return new Player[size];
    }

}
