package com.galvimex.netcoinstagramlib.data;

import android.os.Bundle;

/**
 * Callbacks for the results of requests run by {@link InstagramService}.
 */
public interface InstagramResultListener {
	/**
	 * Handles a request that failed in {@link InstagramService}.
	 * 
	 * @param resultData the bundle returned by {@link InstagramService}
	 */
	void onRequestFinishedError(WorkerType type, Bundle resultData);

	/**
	 * Handles any successful operation of {@link InstagramService}.
	 * 
	 * @param resultData the bundle returned by {@link InstagramService}
	 */
	void onRequestFinishedSuccess(WorkerType type, Bundle resultData);

	/**
	 * Asks the listener to redraw from its current data. The fragment passes this on to its list
	 * adapter.
	 */
	void notifyDataSetChanged();
}
