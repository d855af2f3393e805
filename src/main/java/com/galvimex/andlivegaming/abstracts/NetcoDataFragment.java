/*
 * Base fragment that loads data requests, re-runs registered requests after a fixed delay, and
 * turns real-time channel messages into typed callbacks. Auto-refresh tasks are registered with a
 * delay and a request type. When a request of that type finishes, with success or error, its task
 * is posted again after the delay. onPause removes all posted tasks and onResume posts them again.
 * onMessage reads the message type, parses question or event payloads and posts a task that calls
 * the matching protected hook, which subclasses override. onCreate must run before any of this,
 * since it creates the handler and both maps.
 */
package com.galvimex.andlivegaming.abstracts;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import com.foxykeep.datadroid.activity.DataFragment;
import com.galvimex.andlivegaming.model.Event;
import com.galvimex.andlivegaming.model.Question;
import com.galvimex.andlivegaming.data.RequestListener;
import com.galvimex.andlivegaming.data.RequestType;
import com.galvimex.andlivegaming.navigation.NetcoAppRegistrar;
import com.galvimex.andlivegaming.navigation.Navigator;
import com.galvimex.faye.FayeClient;
import com.galvimex.faye.MessageListener;

import java.util.HashMap;

import org.json.JSONObject;

public abstract class NetcoDataFragment extends DataFragment implements MessageListener, NetcoAppRegistrar, RequestListener {

    /**
     * Values of the message's type field: question types carry a question object, event types
     * carry an event object, and the other types are passed on as raw JSON.
     */
    protected final static String START_QUESTION = "START_QUESTION";
    protected final static String END_QUESTION = "END_QUESTION";
    protected final static String STATS_QUESTION = "STATS_QUESTION";
    protected final static String START_EVENT = "START_EVENT";
    protected final static String END_EVENT = "END_EVENT";
    protected final static String QUESTION_SCORE = "QUESTION_SCORE";
    protected final static String EARNED_TROPHY = "EARNED_TROPHY";
    protected final static String EVENT_RANKING = "EVENT_RANKING";

    /**
     * Keys read from the incoming message JSON.
     */
    private final static String TYPE = "type";
    private final static String QUESTION = "question";
    private final static String EVENT = "event";
    /**
     * Set in onPause and cleared in onResume; onRequestFinished does not post again while it is
     * true, and onResume posts only when it was true.
     */
    protected boolean mIsPaused = false;
    /**
     * Set by registerReceiver once an activity exists, even if addListener returns false;
     * onDestroy removes the listener only when it is set.
     */
    protected boolean mIsRegistered = false;

    protected Handler mHandler;
    /**
     * Each auto-refresh task mapped to its delay in milliseconds, used for every postDelayed.
     */
    private HashMap<Runnable, Long> mRunnables;
    /**
     * Maps a request type ordinal to its refresh task. Registering the same type again replaces
     * the task here, while the earlier task stays in mRunnables.
     */
    private SparseArray<Runnable> mWorkerTypesRunnables;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new Handler();
        mRunnables = new HashMap<Runnable, Long>();
        mWorkerTypesRunnables = new SparseArray<Runnable>();
    }

    /**
     * Registers a task and its delay without posting it. The first run happens only after a
     * request of that type finishes, or on a resume that follows a pause. Example: with a delay of
     * 30000, a finished request of that type is reloaded 30 seconds later.
     */
    protected void addAutoRefresh(final Runnable pRunnable, final long pDelay, RequestType pWorkerType) {
        mRunnables.put(pRunnable, pDelay);
        mWorkerTypesRunnables.put(pWorkerType.ordinal(), pRunnable);
    }

    protected void addAutoRefresh(final long pDelay, RequestType pWorkerType) {
        addAutoRefresh((Bundle) null, pDelay, pWorkerType);
    }

    /**
     * Wraps the type and bundle in an AutoRefreshTask, so each run invalidates and reloads that
     * request.
     */
    protected void addAutoRefresh(final Bundle pArgs, final long pDelay, RequestType pWorkerType) {
        addAutoRefresh(new AutoRefreshTask(NetcoDataFragment.this, pWorkerType, pArgs), pDelay, pWorkerType);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts every task again only when coming back from a pause; on the first resume mIsPaused
        // is still false, so nothing is posted.
        if (mIsPaused && mRunnables != null && mRunnables.size() != 0) {
            for (Runnable lRunnable : mRunnables.keySet()) {
                mHandler.postDelayed(lRunnable, mRunnables.get(lRunnable));
            }
        }
        mIsPaused = false;
    }

    /**
     * Restarts the countdown for one task. Removing pending posts first leaves exactly one queued
     * copy, so two requests finishing close together still give a single run. It is skipped while
     * paused, which leaves rescheduling to onResume.
     */
    private void onRequestFinished(Runnable pRunnable) {
        if (!mIsPaused && mRunnables != null && mRunnables.size() != 0 && mRunnables.containsKey(pRunnable)) {
            final long lDelay = mRunnables.get(pRunnable);
            mHandler.removeCallbacks(pRunnable);
            mHandler.postDelayed(pRunnable, lDelay);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes queued tasks so nothing runs while paused; they stay registered for onResume.
        if (mRunnables != null && mRunnables.size() != 0) {
            for (Runnable lRunnable : mRunnables.keySet()) {
                mHandler.removeCallbacks(lRunnable);
            }
        }
        mIsPaused = true;
    }

    @Override
    public void onRequestFinishedError(int pWorkerTypeIndex, Bundle pBundle) {
        // The index is treated as a RequestType ordinal, as loadRequest sends it. The typed
        // callback runs first, then that type's refresh task, if any, is rescheduled.
        onRequestFinishedError(RequestType.values()[pWorkerTypeIndex], pBundle);
        if (mWorkerTypesRunnables != null && mWorkerTypesRunnables.size() != 0 && mWorkerTypesRunnables.get(pWorkerTypeIndex) != null) {
            onRequestFinished(mWorkerTypesRunnables.get(pWorkerTypeIndex));
        }
    }

    @Override
    public void onRequestFinishedSuccess(int pWorkerTypeIndex, Bundle pBundle) {
        onRequestFinishedSuccess(RequestType.values()[pWorkerTypeIndex], pBundle);
        if (mWorkerTypesRunnables != null && mWorkerTypesRunnables.size() != 0 && mWorkerTypesRunnables.get(pWorkerTypeIndex) != null) {
            onRequestFinished(mWorkerTypesRunnables.get(pWorkerTypeIndex));
        }
    }

    /**
     * Looks up the id in the fragment's root view and returns null while getView is null.
     */
    public View findViewById(int pId) {
        return getView() != null ? getView().findViewById(pId) : null;
    }

    public void loadRequest(RequestType pRequestType, Bundle pBundle) {
        loadRequest(pRequestType, pBundle, false);
    }

    /**
     * A null bundle is replaced by a new one. The service flag is added to every bundle before the
     * ordinal-based loadRequest, so a caller's bundle is changed in place.
     */
    public void loadRequest(RequestType pRequestType, Bundle pBundle, boolean pFromCache) {
        if (pBundle == null) {
            pBundle = new Bundle();
        }
        pBundle.putBoolean("com.foxykeep.datadroid.extras.LiveGamingService", true);
        loadRequest(pRequestType.ordinal(), pBundle, pFromCache);
    }

    public void invalidateRequest(RequestType pRequestType) {
        invalidateRequest(pRequestType.ordinal());
    }

    protected void displayNoResults() {
        //override in subclasses if needed
    }

    @Override
    public void onMessage(String pChannel, JSONObject pMessage) {
        // Unknown or missing types fall through every branch and are ignored. Each callback is
        // posted to mHandler so it runs on the thread that created the handler in onCreate.
        if (pMessage != null) {
            final String lType = pMessage.optString(TYPE);
            if (START_QUESTION.equals(lType) || END_QUESTION.equals(lType) || STATS_QUESTION.equals(lType)) {
                JSONObject lQuestionJSON = pMessage.optJSONObject(QUESTION);
                if (lQuestionJSON != null) {
                    // A payload whose Question constructor throws is dropped and no callback is
                    // posted.
                    try {
                        getActivity();
                        Question lQuestion = new Question(lQuestionJSON);
                        mHandler.post(new QuestionReceivedTask(NetcoDataFragment.this, lType, lQuestion));
                    } catch (Exception e) {
                    }
                }
            } else if (START_EVENT.equals(lType) || END_EVENT.equals(lType)) {
                JSONObject lEventJSON = pMessage.optJSONObject(EVENT);
                if (lEventJSON != null) {
                    try {
                        Event lEvent = new Event(lEventJSON);
                        mHandler.post(new EventReceivedTask(NetcoDataFragment.this, lType, lEvent));
                    } catch (Exception e) {
                    }
                }
            } else if (QUESTION_SCORE.equals(lType)) {
                // Score, trophy and ranking messages are not parsed; the whole message and its
                // type go to onGamerReceived.
                mHandler.post(new ScoreReceivedTask(NetcoDataFragment.this, lType, pMessage));
            } else if (EARNED_TROPHY.equals(lType)) {
                mHandler.post(new TrophyReceivedTask(NetcoDataFragment.this, lType, pMessage));
            } else if (EVENT_RANKING.equals(lType)) {
                mHandler.post(new RankingReceivedTask(NetcoDataFragment.this, lType, pMessage));
            }
        }
    }

    protected void onQuestionReceived(String pType, Question pQuestion) {
        //do nothing by default, to be implemented if needed
    }

    protected void onEventReceived(String pType, Event pEvent) {
        //do nothing by default, to be implemented if needed
    }

    protected void onGamerReceived(String pType, JSONObject pGamerJSON) {
        //do nothing by default, to be implemented if needed
    }

    /**
     * Without an activity nothing happens. registerNetcoApp runs only when FayeClient.addListener
     * returns true.
     */
    protected void registerReceiver() {
        Log.v("NSAPI", "registerReceiver");
        if (getActivity() != null) {
            mIsRegistered = true;
            if (FayeClient.addListener(getActivity(), this)) {
                registerNetcoApp();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removal is tried only if registerReceiver set mIsRegistered, and registerNetcoApp runs
        // again when removeListener returns true.
        if (mIsRegistered && FayeClient.removeListener(getActivity(), this)) {
            registerNetcoApp();
        }
    }

    @Override
    public void registerNetcoApp() {
        Navigator.registerNetcoApp2(getActivity());
    }

}
