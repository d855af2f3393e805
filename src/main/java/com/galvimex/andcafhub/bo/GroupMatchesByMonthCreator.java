/*
 * Parcelable.Creator that rebuilds GroupMatchesByMonth objects through their Parcel constructor
 * and hands out typed GroupMatchesByMonth arrays.
 */
package com.galvimex.andcafhub.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class GroupMatchesByMonthCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new GroupMatchesByMonth(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new GroupMatchesByMonth[size];
	}
}
