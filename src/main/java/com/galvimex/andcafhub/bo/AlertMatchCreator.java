/*
 * Parcelable.Creator that rebuilds AlertMatch objects through their Parcel constructor and hands
 * out typed AlertMatch arrays.
 */
package com.galvimex.andcafhub.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class AlertMatchCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new AlertMatch(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new AlertMatch[size];
	}
}
