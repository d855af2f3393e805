/*
 * Runs a data request inside the DataDroid worker service. The intent's worker type picks a
 * WorkerType, whose Worker class is built by reflection with this service as Context. The worker
 * is then passed to a(...) when the type is blocking and to b(...) otherwise, and a(intent) is
 * called alone when construction fails.
 */
package com.galvimex.andcafhub.data;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.foxykeep.datadroid.interfaces.Worker;
import com.foxykeep.datadroid.service.WorkerService;

public class DataService extends WorkerService {

	private static final String LOG_TAG = DataService.class.getSimpleName();

	@Override
	protected final void b(Intent intent) {
		// Initialize the worker class given by the worker type
		int type = intent.getIntExtra("com.foxykeep.datadroid.extras.workerType", -1);
		// The extra is used directly as a WorkerType ordinal, so it must lie between 0 and the
		// constant count minus one.
		WorkerType workerType = WorkerType.values()[type];
		boolean blocking = workerType.blocking;
		if (blocking) {
			// Create the worker for blocking mode
			try {
				Worker object = workerType.workerClass.getConstructor(Context.class).newInstance(this);
				a(intent, object);
			} catch (Exception e) {
				Log.e(LOG_TAG, "Error creating worker", e);
				a(intent);
			}
		} else {
			// Create the worker for async mode
			try {
				Worker object = workerType.workerClass.getConstructor(Context.class).newInstance(this);
				b(intent, object);
			} catch (Exception e) {
				Log.e(LOG_TAG, "Error creating worker", e);
				a(intent);
			}
		}
	}
}
