/*
 * Parcelable.Creator for UrlEntity: rebuilds one entity through its Parcel constructor and
 * allocates typed arrays on request.
 */
package com.galvimex.twitternetcolib.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class UrlEntityCreator implements Parcelable.Creator<UrlEntity> {
	@Override
	public final UrlEntity createFromParcel(Parcel parcel) {
		return new UrlEntity(parcel);
	}

	@Override
	public final UrlEntity[] newArray(int size) {
		return new UrlEntity[size];
	}
}
