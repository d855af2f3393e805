package com.galvimex.twitternetcolib.bo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds TwitterUser instances from a Parcel for the CREATOR field.
 */
final class TwitterUserCreator implements Parcelable.Creator<TwitterUser> {
	@Override
	public final TwitterUser createFromParcel(Parcel parcel) {
		// Delegates to TwitterUser's Parcel constructor.
		return new TwitterUser(parcel);
	}

	@Override
	public final TwitterUser[] newArray(int size) {
		return new TwitterUser[size];
	}
}
