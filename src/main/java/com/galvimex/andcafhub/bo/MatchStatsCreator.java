/*
 * Parcelable.Creator that rebuilds MatchStats objects through their Parcel constructor and hands
 * out typed MatchStats arrays.
 */
package com.galvimex.andcafhub.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class MatchStatsCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new MatchStats(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new MatchStats[size];
	}
}
