/*
 * A base datadroid fragment keyed by WorkerType. Once its view exists, it configures the host's
 * action bar and ribbon id, and on start it sends a Google Analytics screen view when the subclass
 * gives a screen name. Subclasses supply setActionBar and getRibbonId.
 */
package com.galvimex.andcafhub.abstracts;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.view.View;

import com.foxykeep.datadroid.activity.generic.GenericDataFragment;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.data.WorkerType;

public abstract class NetcoDataFragment extends GenericDataFragment<WorkerType> {
    /**
     * Value in milliseconds.
     */
    protected static final long REFRESH_PERIOD = 30000; // 30 sec

    @Override
    protected WorkerType getWorkerTypeByOrdinal(int ordinal) {
        return WorkerType.values()[ordinal];
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only ActionBarActivity hosts are configured. The launcher icon is set after
        // setActionBar, so it replaces any icon the subclass sets there.
        if (getActivity() instanceof ActionBarActivity) {
            ActionBar actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                setActionBar(actionBar);
                actionBar.setIcon(R.drawable.ic_launcher);
            }
        }
        if (getActivity() instanceof NetcoDataActivity) {
            NetcoDataActivity act = (NetcoDataActivity) getActivity();
            int id = getRibbonId();
            // A ribbon id of 0 leaves the host's current id unchanged.
            if (id != 0) {
                act.setRibbonId(id);
            }
        }
    }


    protected abstract void setActionBar(ActionBar actionBar);

    protected abstract int getRibbonId();


    /**
     * Looks only inside this fragment's own view. getView() is null before onCreateView returns
     * and after the view is destroyed, so calls at those times throw.
     */
    @Override
    public View findViewById(int id) {
        return getView().findViewById(id);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tracking happens only when the Application implements TrackerProvider.
        if (getActivity() != null && getActivity().getApplicationContext() instanceof TrackerProvider) {
            Tracker tracker = ((TrackerProvider) getActivity().getApplicationContext()).getTracker(getString(R.string.ga_trackingId));
            // The default empty screen name sends no hit; subclasses override getScreenName to be
            // tracked.
            if (!TextUtils.isEmpty(getScreenName())) {
                tracker.setScreenName(getScreenName());
                tracker.send(new HitBuilders.AppViewBuilder().build());
            }
        }
    }

    protected String getScreenName() {
        return "";
    }
}
