package com.foxykeep.datadroid.activity;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * A dialog fragment whose requests are keyed by an int; the routing extra of the params picks the service.
 */
public abstract class DataDialogFragment extends DialogFragment implements Requests.Client {

    /**
     * Created with the fragment, so kept results last only as long as this instance.
     */
    private final Requests mRequests = Requests.of(this);

    /**
     * Sends the request; with useSoftMemoryCache, a result kept from an earlier one (see
     * saveInSoftMemoryRequest) answers instead.
     */
    public void loadRequest(int requestType, Bundle params, boolean useSoftMemoryCache) {
        // The fragment must be attached: getActivity() is the Context that builds and starts the
        // Intent.
        mRequests.load(getActivity(), Requests.service(params), requestType, params, useSoftMemoryCache,
                saveInSoftMemoryRequest(requestType));
    }

    public void invalidateRequest(int requestType) {
        mRequests.invalidate(requestType);
    }

    /** Whether the results of this request type are kept in memory. */
    public boolean saveInSoftMemoryRequest(int requestType) {
        // By default nothing is kept. Override per type so that loadRequest can answer from
        // memory.
        return false;
    }
}
