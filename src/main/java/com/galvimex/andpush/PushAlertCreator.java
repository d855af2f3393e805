/*
 * Parcelable creator that rebuilds a PushAlert through its Parcel constructor and makes PushAlert
 * arrays of the requested size.
 */
package com.galvimex.andpush;

import android.os.Parcel;
import android.os.Parcelable;

final class PushAlertCreator implements Parcelable.Creator {

	@Override
	public final PushAlert createFromParcel(final Parcel pIn) {
		return new PushAlert(pIn);
	}

	@Override
	public final PushAlert[] newArray(final int pSize) {
		return new PushAlert[pSize];
	}
}
