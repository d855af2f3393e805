/*
 * Rebuilds InstagramRelationship objects through their Parcel constructor, and allocates
 * InstagramRelationship arrays of the requested size for Parcel reads.
 */
package com.galvimex.netcoinstagramlib.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class InstagramRelationshipCreator implements Parcelable.Creator {
	@Override
	public final InstagramRelationship createFromParcel(Parcel parcel) {
		return new InstagramRelationship(parcel);
	}

	@Override
	public final InstagramRelationship[] newArray(int size) {
		return new InstagramRelationship[size];
	}
}
