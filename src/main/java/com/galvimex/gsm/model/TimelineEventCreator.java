/*
 * Backs TimelineEvent.CREATOR: rebuilds TimelineEvent objects through the Parcel constructor and
 * makes null-filled TimelineEvent arrays of a requested size.
 */
package com.galvimex.gsm.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TimelineEventCreator implements Parcelable.Creator<TimelineEvent> {

    @Override
    public TimelineEvent createFromParcel(Parcel source) {
        return new TimelineEvent(source);
    }

    @Override
    public TimelineEvent[] newArray(int size) {
        return new TimelineEvent[size];
    }

}
