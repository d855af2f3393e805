/*
 * Rebuilds ConfrontationEvent objects from a Parcel through their Parcel constructor, and makes
 * ConfrontationEvent arrays of the requested size with every slot null.
 */
package com.galvimex.gsm.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ConfrontationEventCreator implements Parcelable.Creator<ConfrontationEvent> {

    @Override
    public ConfrontationEvent createFromParcel(Parcel source) {
        return new ConfrontationEvent(source);
    }

    @Override
    public ConfrontationEvent[] newArray(int size) {
        return new ConfrontationEvent[size];
    }

}
