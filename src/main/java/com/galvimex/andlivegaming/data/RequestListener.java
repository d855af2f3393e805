package com.galvimex.andlivegaming.data;

import android.os.Bundle;

/**
 * Callback for the result of a request, reporting success or error together with its type and
 * data.
 */
public interface RequestListener {

    /**
     * The request is a success
     *
     * @param requestType The request type
     * @param resultData  The data
     */
    public void onRequestFinishedSuccess(RequestType requestType, Bundle resultData);

    /**
     * The request encounter an error
     *
     * @param requestType The request type
     * @param resultData  The data
     */
    public void onRequestFinishedError(RequestType requestType, Bundle resultData);
}
