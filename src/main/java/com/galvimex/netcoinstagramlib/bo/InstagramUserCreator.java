/*
 * Rebuilds InstagramUser objects through their Parcel constructor, and allocates InstagramUser
 * arrays of the requested size when a Parcel reads a list.
 */
package com.galvimex.netcoinstagramlib.bo;

import android.os.Parcel;
import android.os.Parcelable;

final class InstagramUserCreator implements Parcelable.Creator {
        @Override
        public final InstagramUser createFromParcel(Parcel parcel) {
            return new InstagramUser(parcel);
        }

        @Override
        public final InstagramUser[] newArray(int size) {
            return new InstagramUser[size];
        }
    }
