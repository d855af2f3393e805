/*
 * Rebuilds InstagramComment objects through their Parcel constructor, and allocates
 * InstagramComment arrays of the requested size for Parcel reads.
 */
package com.galvimex.netcoinstagramlib.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class InstagramCommentCreator implements Parcelable.Creator {
	@Override
	public final InstagramComment createFromParcel(Parcel parcel) {
		return new InstagramComment(parcel);
	}

	@Override
	public final InstagramComment[] newArray(int size) {
		return new InstagramComment[size];
	}
}
