/*
 * Parcelable.Creator that rebuilds Competition objects through their Parcel constructor and hands
 * out typed Competition arrays.
 */
package com.galvimex.andcafhub.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class CompetitionCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new Competition(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new Competition[size];
	}
}
