/*
 * Rebuilds GameEvent objects from a Parcel through GameEvent's Parcel constructor, and makes
 * null-filled GameEvent arrays of a requested size.
 */
package com.galvimex.gsm.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GameEventCreator implements Parcelable.Creator<GameEvent> {

    @Override
    public GameEvent createFromParcel(Parcel source) {
        return new GameEvent(source);
    }

    @Override
    public GameEvent[] newArray(int size) {
        return new GameEvent[size];
    }

}
