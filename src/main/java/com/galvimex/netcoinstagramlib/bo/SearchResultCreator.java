/*
 * Rebuilds SearchResult objects through their Parcel constructor, and sizes SearchResult arrays
 * for Parcel reads.
 */
package com.galvimex.netcoinstagramlib.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class SearchResultCreator implements Parcelable.Creator {
	@Override
	public final SearchResult createFromParcel(Parcel parcel) {
		return new SearchResult(parcel);
	}

	@Override
	public final SearchResult[] newArray(int size) {
		return new SearchResult[size];
	}
}
