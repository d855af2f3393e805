/*
 * Fanzone screen whose only interactive element is a game-connect view that opens a login activity
 * when tapped. It makes no worker requests, so both result callbacks are empty. It reports its own
 * analytics screen name, returns ribbon id 0 and leaves the action bar unchanged.
 */
package com.galvimex.andcafhub.fragments;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.NetcoDataFragment;
import com.galvimex.andcafhub.data.WorkerType;
import com.galvimex.andcafhub.intents.GameConnectIntents;

public class FanzoneFragment extends NetcoDataFragment implements View.OnClickListener {

    private View mGameConnect;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_fanzone, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mGameConnect = findViewById(R.id.gameConnect);
        // The layout may lack the gameConnect view, and then no click listener is set.
        if (mGameConnect != null) {
            mGameConnect.setOnClickListener(this);
        }
    }

    @Override
    protected int getRibbonId() {
        return 0;
    }

    @Override
    protected void setActionBar(ActionBar actionBar) {
        // Fanzone leaves the action bar unchanged
    }

    @Override
    public void onRequestFinishedSuccess(WorkerType type, Bundle results) {
    }

    @Override
    public void onRequestFinishedError(WorkerType type, Bundle results) {
    }

    @Override
    protected String getScreenName() {
        return getString(R.string.track_fanzone);
    }

    @Override
    public void onClick(View v) {
        // A click after detach does nothing because there is no activity to build the intent from.
        // Ids other than gameConnect are ignored.
        if (getActivity() != null) {
            switch (v.getId()) {
                case R.id.gameConnect:
                    startActivity(GameConnectIntents.lgLoginIntent(getActivity()));
                    break;
            }
        }
    }
}
