/*
 * Parcelable.Creator that rebuilds GroupLineups objects through their Parcel constructor and hands
 * out typed GroupLineups arrays.
 */
package com.galvimex.andcafhub.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class GroupLineupsCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new GroupLineups(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new GroupLineups[size];
	}
}
