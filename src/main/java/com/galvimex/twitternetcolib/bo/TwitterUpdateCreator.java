package com.galvimex.twitternetcolib.bo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds TwitterUpdate instances from a Parcel for the CREATOR field.
 */
final class TwitterUpdateCreator implements Parcelable.Creator<TwitterUpdate> {
	@Override
	public final TwitterUpdate createFromParcel(Parcel parcel) {
		// Delegates to the Parcel constructor, which reads in writeToParcel order.
		return new TwitterUpdate(parcel);
	}

	@Override
	public final TwitterUpdate[] newArray(int size) {
		// Used by Android when unparcelling arrays of this type.
		return new TwitterUpdate[size];
	}
}
