/*
 * Hosts the league videos fragment in the phone container layout and passes the intent extras on
 * as its arguments. The request callbacks and the worker-type lookup are left empty.
 */
package com.galvimex.andcafhub.phone;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.NetcoDataUpActivity;
import com.galvimex.andcafhub.data.WorkerType;
import com.galvimex.andcafhub.fragments.LeagueVideosFragment;

/**
 * League's videos
 */
public class LeagueVideosActivity extends NetcoDataUpActivity {
    private static final String LEAGUE_VIDEOS_FRAGMENT = "LeagueVideosFragment";
    private Fragment mFragment;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final FragmentManager fm = getSupportFragmentManager();
        final FragmentTransaction ft = fm.beginTransaction();
        // The replace below adds the fragment without a tag. So only a fragment tagged
        // LeagueVideosFragment elsewhere prevents a fresh one from being created here.
        final Fragment f = fm.findFragmentByTag(LEAGUE_VIDEOS_FRAGMENT);
        if (f == null) {
            mFragment = new LeagueVideosFragment();
            // Extras pass through unchanged; when the intent carries none, the fragment receives
            // no arguments.
            if (this.getIntent() != null && this.getIntent().getExtras() != null)
                mFragment.setArguments(getIntent().getExtras());
            ft.replace(R.id.container, mFragment).commit();
        }
    }

    @Override
    protected WorkerType getWorkerTypeByOrdinal(int worker) {
        return null;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.layout_container_phone);
    }

    @Override
    public void onRequestFinishedSuccess(WorkerType worker, Bundle resultData) {
    }

    @Override
    public void onRequestFinishedError(WorkerType worker, Bundle resultData) {
    }

}
