/*
 * Restores an Event from a Parcel through the Event Parcel constructor, and creates Event arrays
 * of the requested length.
 */
package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

final class EventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new Event(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Event[size];
    }
}
