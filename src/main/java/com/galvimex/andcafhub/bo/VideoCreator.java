/*
 * Parcelable.Creator that rebuilds Video objects through their Parcel constructor and hands out
 * typed Video arrays.
 */
package com.galvimex.andcafhub.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class VideoCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new Video(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new Video[size];
	}
}
