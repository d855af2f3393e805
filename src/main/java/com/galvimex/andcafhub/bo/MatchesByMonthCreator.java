/*
 * Parcelable.Creator that rebuilds MatchesByMonth objects through their Parcel constructor and
 * hands out typed MatchesByMonth arrays.
 */
package com.galvimex.andcafhub.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class MatchesByMonthCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new MatchesByMonth(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new MatchesByMonth[size];
	}
}
