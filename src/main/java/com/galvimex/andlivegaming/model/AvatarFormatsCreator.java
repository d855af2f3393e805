/*
 * Unparcels Avatar_formats objects through their Parcel constructor and supplies Avatar_formats
 * arrays sized to the length Android passes in.
 */
package com.galvimex.andlivegaming.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AvatarFormatsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new Avatar_formats(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Avatar_formats[size];
    }
}
