/*
 * Asks an implementer to load items for a worker type with parameters.
 */
package com.galvimex.netcoinstagramlib.abstracts;

import android.os.Bundle;

import com.galvimex.netcoinstagramlib.data.WorkerType;

public interface ItemLoader {
	void loadItems(WorkerType loaderType, Bundle bundle);
}
