/*
 * Parcelable.Creator that rebuilds TimelineEvent objects through their Parcel constructor and
 * hands out typed TimelineEvent arrays.
 */
package com.galvimex.andcafhub.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class TimelineEventCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new TimelineEvent(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new TimelineEvent[size];
	}
}
