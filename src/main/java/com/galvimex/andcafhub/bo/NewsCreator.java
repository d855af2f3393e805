/*
 * Parcelable.Creator that rebuilds News objects through their Parcel constructor and hands out
 * typed News arrays.
 */
package com.galvimex.andcafhub.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class NewsCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new News(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new News[size];
	}
}
