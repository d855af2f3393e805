/*
 * Rebuilds InstagramFeed objects through their Parcel constructor, and sizes InstagramFeed arrays
 * for Parcel reads.
 */
package com.galvimex.netcoinstagramlib.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class InstagramFeedCreator implements Parcelable.Creator {
	@Override
	public final InstagramFeed createFromParcel(Parcel parcel) {
		return new InstagramFeed(parcel);
	}

	@Override
	public final InstagramFeed[] newArray(int size) {
		return new InstagramFeed[size];
	}
}
