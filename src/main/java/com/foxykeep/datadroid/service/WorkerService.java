package com.foxykeep.datadroid.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ResultReceiver;
import android.util.Log;

import com.foxykeep.datadroid.db.CacheUtils;
import com.foxykeep.datadroid.interfaces.Worker;

/**
 * Runs each request it is started with on a thread of its own ({@link #b(Intent)}) and sends the
 * answer back to the receiver the Intent carries, once.
 */
public abstract class WorkerService extends Service {

    public static final String EXTRA_WORKER_TYPE = "com.foxykeep.datadroid.extras.workerType";
    public static final String EXTRA_RECEIVER = "com.foxykeep.datadroid.extras.receiver";

    /**
     * Requests counts only SUCCESS_CODE as success; any other code is an error.
     */
    public static final int SUCCESS_CODE = 0;
    public static final int ERROR_CODE = -1;

    private static final String TAG = "WorkerService";

    private Handler mHandler;

    /** Runs one request; called on a worker thread. */
    protected abstract void b(Intent intent);

    @Override
    public void onCreate() {
        super.onCreate();
        // Main-thread handler: stopSelf and the logout callback both run there.
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        // One thread per start, so requests run side by side rather than in a queue.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    b(intent);
                } catch (Exception e) {
                    Log.e(TAG, "request failed", e);
                    a(intent);
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Stops the service only when startId is its most recent start.
                        stopSelf(startId);
                    }
                });
            }
        }, getClass().getSimpleName()).start();
        // Not restarted after the process is killed, so requests in flight are not retried.
        return START_NOT_STICKY;
    }

    private static Bundle params(Intent intent) {
        Bundle params = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        // The receiver is removed so workers see only the request's own extras.
        params.remove(EXTRA_RECEIVER);
        return params;
    }

    /**
     * Runs the worker with the URL cache: a result is stored under its URL; when there is none,
     * the stored one is parsed again and sent with "FromCache".
     */
    protected void a(Intent intent, Worker worker) {
        Bundle params = params(intent);
        String url = worker.getUrl(params);
        Bundle result = worker.start(params);
        if (result != null) {
            a(intent, result, url);
            return;
        }
        Bundle cached = n(url);
        if (cached != null) {
            try {
                // Parsed into a fresh params Bundle, as a live answer would be.
                result = worker.parseJson(cached.getString("json"), params(intent));
            } catch (Exception e) {
                Log.e(TAG, "cached result unreadable", e);
            }
        }
        if (result != null) {
            // Lets the client tell a cached answer from a live one.
            result.putBoolean("FromCache", true);
            a(intent, result, SUCCESS_CODE);
        } else {
            a(intent);
        }
    }

    /** Runs the worker without the cache. */
    protected void b(Intent intent, Worker worker) {
        Bundle result = worker.start(params(intent));
        if (result != null) {
            a(intent, result);
        } else {
            a(intent);
        }
    }

    /** Answers with an error, unless the request was answered already. */
    protected void a(Intent intent) {
        a(intent, null, ERROR_CODE);
    }

    /** Answers with the result; no result (no worker succeeded) is an error. */
    protected void a(Intent intent, Bundle result) {
        a(intent, result, result != null ? SUCCESS_CODE : ERROR_CODE);
    }

    /** Answers once: later answers to the same request are dropped. */
    protected void a(Intent intent, Bundle result, int code) {
        ResultReceiver receiver = intent.getParcelableExtra(EXTRA_RECEIVER);
        // With the receiver removed from the Intent, any later answer for it sends nothing: each
        // request is answered at most once.
        intent.removeExtra(EXTRA_RECEIVER);
        if (receiver != null) {
            receiver.send(code, result);
        }
        // Checked on every call, including one whose answer was dropped.
        if (result != null && result.getBoolean("IS_LOGGED_OUT")
                && getApplication() instanceof com.foxykeep.datadroid.b.a_2) {
            // Posted so that aW runs on the main thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    ((com.foxykeep.datadroid.b.a_2) getApplication()).aW();
                }
            });
        }
    }

    /** Stores the result's "json" under the url, then answers with the result. */
    protected void a(Intent intent, Bundle result, String url) {
        // The result must not be null here; its "json" is stored under the URL.
        CacheUtils.cacheResult(this, url, result.getString("json"));
        a(intent, result, SUCCESS_CODE);
    }

    /** What {@link #a(Intent, Bundle, String)} stored for the url: "json" and "timestamp", or null. */
    protected Bundle n(String url) {
        return CacheUtils.getCachedResult(this, url);
    }
}
