/*
 * Parcelable.Creator that rebuilds GroupRanking objects through their Parcel constructor and hands
 * out typed GroupRanking arrays.
 */
package com.galvimex.andcafhub.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class GroupRankingCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new GroupRanking(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		return new GroupRanking[size];
	}
}
