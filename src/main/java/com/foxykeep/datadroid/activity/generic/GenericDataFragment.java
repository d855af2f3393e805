package com.foxykeep.datadroid.activity.generic;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.foxykeep.datadroid.activity.Requests;

/**
 * A fragment whose requests are keyed by a worker type and run by the app's DataService.
 */
public abstract class GenericDataFragment<T extends Enum<T>> extends Fragment {

    /**
     * Answers that reach a detached fragment are dropped.
     */
    private final Requests mRequests = new Requests() {
        @Override
        protected void deliver(int type, boolean success, Bundle data) {
            if (!isAdded()) {
                return;
            }
            if (success) {
                onRequestFinishedSuccess(getWorkerTypeByOrdinal(type), data);
            } else {
                onRequestFinishedError(getWorkerTypeByOrdinal(type), data);
            }
        }
    };

    /**
     * Must map each ordinal back to its constant, because types travel to the service and back as
     * ordinal().
     */
    protected abstract T getWorkerTypeByOrdinal(int ordinal);

    /** The result may be null. */
    public abstract void onRequestFinishedSuccess(T workerType, Bundle resultData);

    /** The result may be null. */
    public abstract void onRequestFinishedError(T workerType, Bundle resultData);

    public void loadRequest(T workerType, Bundle params) {
        // Needs getActivity() to be non-null. Auto-refreshes only fire while the fragment is
        // resumed, and so attached.
        mRequests.load(getActivity(), Requests.DATA_SERVICE, workerType.ordinal(), params, false, false);
    }

    /** Sends the requests of these types with the params every period while resumed. */
    protected void addAutoRefresh(final Bundle params, long period, T... workerTypes) {
        for (final T workerType : workerTypes) {
            mRequests.addAutoRefresh(new Runnable() {
                @Override
                public void run() {
                    loadRequest(workerType, params);
                }
            }, period);
        }
    }

    /**
     * Null before onCreateView has built the view and after the view is destroyed.
     */
    public View findViewById(int id) {
        return getView() != null ? getView().findViewById(id) : null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-refreshes run only between onResume and onPause, the first one a full period after
        // resuming.
        mRequests.setResumed(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        mRequests.setResumed(false);
    }
}
