/*
 * Callback pair for a finished request, given the worker type and its output Bundle.
 */
package com.galvimex.twitternetcolib.data;

import android.os.Bundle;

public interface RequestListener {
    void onRequestFinishedSuccess(WorkerType type, Bundle output);

    void onRequestFinishedError(WorkerType type, Bundle output);
}
