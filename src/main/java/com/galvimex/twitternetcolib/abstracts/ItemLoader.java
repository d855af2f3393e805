/*
 * Called by IListView to fetch one page of items.
 */
package com.galvimex.twitternetcolib.abstracts;

import android.os.Bundle;

import com.galvimex.twitternetcolib.data.WorkerType;

public interface ItemLoader {

    public void loadItems(WorkerType workerType, Bundle params);
}
