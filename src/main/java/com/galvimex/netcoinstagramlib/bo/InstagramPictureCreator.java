/*
 * Rebuilds InstagramPicture objects through their Parcel constructor, and allocates
 * InstagramPicture arrays of the requested size.
 */
package com.galvimex.netcoinstagramlib.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class InstagramPictureCreator implements Parcelable.Creator {
	@Override
	public final InstagramPicture createFromParcel(Parcel parcel) {
		return new InstagramPicture(parcel);
	}

	@Override
	public final InstagramPicture[] newArray(int size) {
		return new InstagramPicture[size];
	}
}
