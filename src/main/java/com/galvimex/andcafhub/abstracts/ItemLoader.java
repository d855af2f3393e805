/*
 * Contract for loading items of a given WorkerType using arguments from a Bundle.
 */
package com.galvimex.andcafhub.abstracts;

import android.os.Bundle;

import com.galvimex.andcafhub.data.WorkerType;

public interface ItemLoader {
    public void loadItems(WorkerType type, Bundle bundle);
}
