/*
 * DialogFragment base class that sends DataDroid request results to ResponseDispatcher and starts
 * requests by WorkerType. loadRequest marks the extras with an Instagram flag and uses the
 * WorkerType ordinal as the request type. saveInSoftMemoryRequest then maps that ordinal back to
 * decide caching with WorkerType.isEnabled.
 */
package com.galvimex.netcoinstagramlib.abstracts;

import android.os.Bundle;
import android.view.View;

import com.foxykeep.datadroid.activity.DataDialogFragment;
import com.galvimex.netcoinstagramlib.utils.ResponseDispatcher;
import com.galvimex.netcoinstagramlib.data.InstagramResultListener;
import com.galvimex.netcoinstagramlib.data.WorkerType;

public abstract class InstagramDialogFragment extends DataDialogFragment implements InstagramResultListener {

    @Override
    public void onRequestFinishedError(int operationId, Bundle resultData) {
        ResponseDispatcher.dispatchError(this, operationId, resultData);
    }

    @Override
    public void onRequestFinishedSuccess(int operationId, Bundle resultData) {
        ResponseDispatcher.dispatchSuccess(this, operationId, resultData);
    }

    public View findViewById(int id) {
        // getView is null until the fragment's view exists, so this only works after view
        // creation.
        return getView().findViewById(id);
    }

    public void loadRequest(WorkerType workerType, Bundle extras) {
        loadRequest(workerType, extras, false);
    }

    public void loadRequest(WorkerType workerType, Bundle extras, boolean invalidate) {
        // Writes the flag into the caller's Bundle, which must not be null.
        extras.putBoolean("com.foxykeep.datadroid.extras.Instagram", true);
        loadRequest(workerType.ordinal(), extras, invalidate);
    }

    public void invalidateRequest(WorkerType workerType) {
        invalidateRequest(workerType.ordinal());
    }

    @Override
    public boolean saveInSoftMemoryRequest(int requestType) {
        // requestType is the ordinal sent by loadRequest; the cached flag comes from that
        // WorkerType.
        return WorkerType.values()[requestType].isEnabled();
    }
}
