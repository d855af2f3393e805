package com.galvimex.andlivegaming.abstracts;

import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Contract for a source that exposes its items as a list of Parcelable objects.
 */
public interface ParcelableListProvider {

    public ArrayList<? extends Parcelable> getItems();

}
