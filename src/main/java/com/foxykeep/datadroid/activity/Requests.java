package com.foxykeep.datadroid.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.util.SparseArray;

import com.foxykeep.datadroid.service.WorkerService;

import java.util.HashMap;
import java.util.Map;

/**
 * The requests of one screen: starts the service that runs each one, keeps the results it is told
 * to keep, re-sends the auto-refreshed ones while the screen is resumed, and hands every answer to
 * {@link #deliver} on the main thread.
 */
public abstract class Requests {

    /**
     * Used when no routing extra is set, and always used by the generic activity and fragment.
     */
    public static final String DATA_SERVICE = "com.galvimex.andcafhub.data.DataService";

    /**
     * Bound to the main looper, so deliver, mKept and mRefreshes are only touched on the main
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * One kept result per request type; each later successful answer replaces it.
     */
    private final SparseArray<Bundle> mKept = new SparseArray<Bundle>();
    /**
     * The key is the wrapping Runnable, so setResumed can remove and repost it. The value is its
     * period in milliseconds.
     */
    private final Map<Runnable, Long> mRefreshes = new HashMap<Runnable, Long>();
    private boolean mResumed;

    /** Called on the main thread with the answer to a request of the given type. */
    protected abstract void deliver(int type, boolean success, Bundle data);

    /** A fragment whose requests are keyed by an int: DataFragment and DataDialogFragment. */
    public interface Client {
        boolean isAdded();

        void onRequestFinishedSuccess(int requestType, Bundle resultData);

        void onRequestFinishedError(int requestType, Bundle resultData);
    }

    /** The requests of a client: their answers reach it while it is added. */
    public static Requests of(final Client client) {
        return new Requests() {
            @Override
            protected void deliver(int type, boolean success, Bundle data) {
                // An answer that arrives after the fragment is detached is dropped, not delivered.
                if (!client.isAdded()) {
                    return;
                }
                if (success) {
                    client.onRequestFinishedSuccess(type, data);
                } else {
                    client.onRequestFinishedError(type, data);
                }
            }
        };
    }

    /** The service named by the request's routing extra; the app's DataService without one. */
    public static String service(Bundle params) {
        // Checked in this order: when several flags are set, the first true one wins.
        if (params != null && params.getBoolean("com.foxykeep.datadroid.extras.LiveGamingService")) {
            return "com.galvimex.andlivegaming.data.LiveGamingService";
        } else if (params != null && params.getBoolean("com.foxykeep.datadroid.extras.Twitter")) {
            return "com.galvimex.twitternetcolib.data.TwitterService";
        } else if (params != null && params.getBoolean("com.foxykeep.datadroid.extras.Instagram")) {
            return "com.galvimex.netcoinstagramlib.data.InstagramService";
        }
        return DATA_SERVICE;
    }

    /**
     * Answers from the kept result when asked to and there is one; otherwise starts the service,
     * and keeps its successful answer if keep is set.
     */
    public void load(Context context, String service, final int type, Bundle params, boolean fromMemory,
            final boolean keep) {
        Bundle kept = mKept.get(type);
        // A kept result is delivered before load returns, while a service answer comes later
        // through the handler.
        if (fromMemory && kept != null) {
            deliver(type, true, kept);
            return;
        }
        Intent intent = new Intent().setClassName(context, service);
        if (params != null) {
            intent.putExtras(params);
        }
        intent.putExtra(WorkerService.EXTRA_WORKER_TYPE, type);
        // The service answers on its own thread: the answer is handed on to the main thread here.
        intent.putExtra(WorkerService.EXTRA_RECEIVER, new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(final int resultCode, final Bundle resultData) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        boolean success = resultCode == WorkerService.SUCCESS_CODE;
                        // Only successful answers are kept; an error leaves any earlier kept
                        // result in place.
                        if (success && keep) {
                            mKept.put(type, resultData);
                        }
                        deliver(type, success, resultData);
                    }
                });
            }
        });
        context.startService(intent);
    }

    /** Forgets the kept result of the type. */
    public void invalidate(int type) {
        // If an answer is already on its way with keep set, it stores its result again after this
        // call.
        mKept.remove(type);
    }

    /** Runs the request every period while the screen is resumed. */
    public void addAutoRefresh(final Runnable request, final long period) {
        Runnable refresh = new Runnable() {
            @Override
            public void run() {
                request.run();
                // Each run schedules the next one, so the first run comes one period after start,
                // not at once.
                mHandler.postDelayed(this, period);
            }
        };
        // Every call adds another refresh, and none is ever removed, so adding the same request
        // twice runs it twice per period.
        mRefreshes.put(refresh, period);
        // While paused the refresh is only registered; setResumed(true) posts it.
        if (mResumed) {
            mHandler.postDelayed(refresh, period);
        }
    }

    /** Starts the auto-refreshes when the screen resumes and stops them when it pauses. */
    public void setResumed(boolean resumed) {
        mResumed = resumed;
        for (Map.Entry<Runnable, Long> refresh : mRefreshes.entrySet()) {
            // Removing first keeps each refresh posted at most once, even when setResumed(true) is
            // called twice in a row.
            mHandler.removeCallbacks(refresh.getKey());
            if (resumed) {
                mHandler.postDelayed(refresh.getKey(), refresh.getValue());
            }
        }
    }
}
