/*
 * Rebuilds TwitterRelationship objects from a Parcel through its Parcel constructor, and makes
 * typed arrays of them for Android's Parcelable machinery.
 */
package com.galvimex.twitternetcolib.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class TwitterRelationshipCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel in) {
		return new TwitterRelationship(in);
	}

	@Override
	public final Object[] newArray(int size) {
		return new TwitterRelationship[size];
	}
}
