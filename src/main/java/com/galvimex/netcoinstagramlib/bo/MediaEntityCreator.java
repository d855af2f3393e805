/*
 * Rebuilds MediaEntity objects through their Parcel constructor, and sizes MediaEntity arrays for
 * Parcel reads.
 */
package com.galvimex.netcoinstagramlib.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class MediaEntityCreator implements Parcelable.Creator {
	@Override
	public final MediaEntity createFromParcel(Parcel parcel) {
		return new MediaEntity(parcel);
	}

	@Override
	public final MediaEntity[] newArray(int size) {
		return new MediaEntity[size];
	}
}
