/*
 * Rebuilds InstagramLocation objects through their Parcel constructor, and allocates
 * InstagramLocation arrays of the requested size.
 */
package com.galvimex.netcoinstagramlib.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class InstagramLocationCreator implements Parcelable.Creator {
	@Override
	public final InstagramLocation createFromParcel(Parcel parcel) {
		return new InstagramLocation(parcel);
	}

	@Override
	public final InstagramLocation[] newArray(int size) {
		return new InstagramLocation[size];
	}
}
