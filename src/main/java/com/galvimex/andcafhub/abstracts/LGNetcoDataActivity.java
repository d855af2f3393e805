/*
 * A base activity for data screens that use the datadroid generic activity keyed by WorkerType. It
 * inflates content and styles the action bar, reports start and stop to Google Analytics,
 * activates Facebook app events, and sets the application's Faye status on pause and resume. It
 * also finishes itself when a broadcast arrives. Subclasses adjust it through the hooks
 * setContentView, getBroadcastReceiverEnable, getShutFayeDown and getOnResumeGameConnectState.
 * postDelayedStatus and removePostDelayedStatus schedule and cancel a status update 10 seconds
 * later.
 */
package com.galvimex.andcafhub.abstracts;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.facebook.AppEventsLogger;
import com.foxykeep.datadroid.activity.generic.GenericDataActivityCompat;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.galvimex.andcafhub.NetcoApplication;
import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.data.WorkerType;
import com.galvimex.andlivegaming.navigation.NetcoAppRegistrar;
import com.galvimex.faye.FayeClient;

public abstract class LGNetcoDataActivity extends GenericDataActivityCompat<WorkerType> implements
        NetcoAppRegistrar, com.slidingmenu.lib.fragment.h {

    protected boolean mIsTablet = false;
    private Marker mActivityResultListener;
    protected Handler mHandler;
    private Runnable mRunnable;
    /**
     * Registered in onCreate and unregistered in onDestroy only when getBroadcastReceiverEnable()
     * is true. That hook must return the same value both times, because unregistering a receiver
     * that was never registered throws.
     */
    BroadcastReceiver receiver = new FinishActivitiesReceiver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, true);
        if (getBroadcastReceiverEnable()) {
            IntentFilter filter = new IntentFilter();
            // This action string must match the one the sender broadcasts.
            filter.addAction("gameconnect.FINISH_ACTIVITIES");
            registerReceiver(receiver, filter);
        }
    }

    protected void onCreate(Bundle savedInstanceState, boolean enableActionBar) {
        super.onCreate(savedInstanceState);
        mIsTablet = getResources().getBoolean(R.bool.is_tablet);
        // On API 11 and above the layout is set before the action bar is configured; on older
        // versions it is set after.
        if (Build.VERSION.SDK_INT >= 11) {
            setContentView();
        }
        if (enableActionBar) {
            // getSupportActionBar() can be null when the theme has no action bar. Activities
            // without one should call onCreate(state, false).
            final ActionBar bar = getSupportActionBar();
            bar.setDisplayShowTitleEnabled(true);
            bar.setDisplayUseLogoEnabled(true);
            bar.setDisplayShowHomeEnabled(true);
            bar.setHomeButtonEnabled(true);
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setIcon(R.drawable.logo_sponsor);
        }
        if (Build.VERSION.SDK_INT < 11) {
            setContentView();
        }
    }

    /**
     * Empty by default; subclasses override it to inflate their layout.
     */
    protected void setContentView() {
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected WorkerType getWorkerTypeByOrdinal(int ordinal) {
        // Maps a saved request-type ordinal back to the enum; the ordinal must be within
        // WorkerType.values().
        return WorkerType.values()[ordinal];
    }

    public void setOnActivityResultListener(Marker listener) {
        mActivityResultListener = listener;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean SlidingMenuItemClick(int item) {
        return false;
    }

    @Override
    public void onRequestFinishedSuccess(WorkerType requestType, Bundle resultData) {
    }

    @Override
    public void onRequestFinishedError(WorkerType requestType, Bundle resultData) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with reportActivityStop in onStop so that Analytics sees matching start and stop
        // calls.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onPause() {
        // This value is set on every pause, and onResume replaces it with
        // getOnResumeGameConnectState().
        super.onPause();
        ((NetcoApplication) getApplicationContext()).setFayeStatus(2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((NetcoApplication) getApplicationContext()).setFayeStatus(getOnResumeGameConnectState());
        // Subclasses that return true from getShutFayeDown stop the Faye client every time the
        // activity resumes.
        if (getShutFayeDown()) {
            FayeClient.shutDown(this);
        }
        AppEventsLogger.activateApp(getApplicationContext(), getString(R.string.facebook_id));
    }

    protected int getOnResumeGameConnectState() {
        return 0;
    }

    @Override
    public void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getBroadcastReceiverEnable() && receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    protected boolean getBroadcastReceiverEnable() {
        return true;
    }

    protected boolean getShutFayeDown() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The Up/home button finishes this activity instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void registerNetcoApp() {
        ((NetcoApplication) getApplicationContext()).registerNetcoApp();
    }

    /**
     * The Handler is created on first use and bound to the calling thread's Looper, so the first
     * call must come from a thread that has one, such as the main thread.
     */
    protected void postDelayedStatus(int fayeStatus) {
        if (mHandler == null) {
            mHandler = new Handler();
        }
        // Each call replaces mRunnable, so removePostDelayedStatus cancels only the most recent
        // post; earlier ones still run.
        mRunnable = new ActivityPositionRunnable(this, fayeStatus);
        mHandler.postDelayed(mRunnable, 10000);
    }

    protected void removePostDelayedStatus() {
        if (mHandler != null && mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }
}
