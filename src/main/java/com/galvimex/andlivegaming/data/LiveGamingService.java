/*
 * Runs, in array order, the worker classes of the RequestType whose ordinal the intent carries,
 * building each by reflection with this service as its Context. Without caching, each worker gets
 * the intent's extras. With caching, non-empty results are cached under the worker's URL and
 * merged into the next worker's input, and empty ones are rebuilt from the JSON that n returns.
 */
package com.galvimex.andlivegaming.data;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.foxykeep.datadroid.interfaces.Worker;
import com.foxykeep.datadroid.service.WorkerService;

import java.lang.reflect.Constructor;

/**
 * Runs the workers of the requested {@link RequestType}.
 */
public class LiveGamingService extends WorkerService {

	@Override
	protected final void b(Intent intent)
	{
		final int requestType = intent.getIntExtra(
				"com.foxykeep.datadroid.extras.workerType", -1);

        // The extra is an ordinal, so the int means whichever constant sits at that position in
        // RequestType.
        RequestType requestTypes = RequestType.values()[requestType];

		if (!requestTypes.cacheEnabled)
		{
			try
			{
				Bundle resultData = null;
				Class<? extends Worker>[] workerClasses = requestTypes.workerClasses;

                Bundle inputBundle = intent.getExtras();

                for (int i = 0; i < workerClasses.length; i++) {
                    try
                    {
                        Worker worker;
                        // getConstructor finds only a public constructor taking exactly a Context;
                        // a worker class without one throws here and is skipped.
                        Constructor<?> ctor = workerClasses[i]
                                .getConstructor(Context.class);
                        worker = (Worker) ctor.newInstance(this);
                        // Execute the worker
                        resultData = worker.start(inputBundle);
                    }
                    catch (Exception exception)
                    {
                        // A failing worker is logged and the loop goes on, leaving resultData as
                        // the last successful worker's result, or null if none succeeded.
                        Log.e(LOG_TAG, "Error executing worker", exception);
                    }
                }
				a(intent, resultData);
			}
			catch (Exception exception)
			{
                Log.e(LOG_TAG, "Error creating worker", exception);
				a(intent);
			}
		}
		else
		{
			try
			{
				Bundle resultData = null;
				Class<? extends Worker>[] workerClasses = requestTypes.workerClasses;

                Bundle inputBundle = intent.getExtras();
                for (Class<? extends Worker> workerClass : workerClasses) {
                    try {
                        Constructor<?> ctor = workerClass
                                .getConstructor(Context.class);
                        Worker worker = (Worker) ctor.newInstance(this);
                        // Execute the worker
                        resultData = worker.start(inputBundle);
                        if (resultData != null && !resultData.isEmpty()) {
                            try {
                                com.foxykeep.datadroid.db.CacheUtils.cacheResult(this, worker.getUrl(inputBundle),
                                        resultData.getString("json"));
                            } catch (Exception e) {
                                // A failed cache write only loses the cached copy
                                e.printStackTrace();
                            }

                            // Merge the bundles
                            resultData.putAll(inputBundle);
                            // putAll lets input keys win over same-named result keys, and the
                            // clone becomes the next worker's input, so a second worker sees the
                            // intent extras plus the first worker's result.
                            inputBundle = (Bundle) resultData.clone();
                        } else {
                            // No fresh data: fall back on the cached response
                            Bundle cacheBundle = n(worker.getUrl(inputBundle));
                            // With no cached copy the request ends here through a(intent), and
                            // later workers never run.
                            if (cacheBundle == null) {
                                a(intent);
                                return;
                            }
                            resultData = worker.parseJson(cacheBundle.getString("json"),
                                    inputBundle);
                            // A cached result is not merged into inputBundle, so the next worker
                            // still gets the previous input.
                            resultData.putBoolean("FromCache", true);
                        }
                    } catch (Exception exception) {
                        // Skip this worker and keep the current data
                    }
                }
                a(intent, resultData);
			}
			catch (Exception exception)
			{
                Log.e(LOG_TAG, "Error creating worker", exception);
				a(intent);
			}
		}
	}

    private static final String LOG_TAG = LiveGamingService.class.getSimpleName();
}
