package com.foxykeep.datadroid.interfaces;

import android.os.Bundle;

/**
 * A worker: builds the URL of one request, runs it and parses its answer into a result Bundle.
 */
public interface Worker {

    /**
     * A null result means failure: WorkerService then answers with the cached result or an error.
     */
    Bundle start(Bundle args);

    String getUrl(Bundle args);

    Bundle parseJson(String json, Bundle result);
}
