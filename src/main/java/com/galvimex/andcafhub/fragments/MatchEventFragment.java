/*
 * Shows the event timeline of one match in a list and keeps it updated. newInstance stores the
 * Match as the "match" argument. onViewCreated issues a GET_MATCH_EVENTS request for its id and
 * registers an auto-refresh for the same worker type. A result bundle names its event lists under
 * "indexes"; those lists are merged, sorted by minute and framed with marker events before they
 * reach the TimelineAdapter. A missing bundle, missing keys, no events or an error all call
 * g.c(this) and then g.a(this) with the ch_home_no_data string.
 */
package com.galvimex.andcafhub.fragments;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.foxykeep.datadroid.c.g;
import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.NetcoDataFragment;
import com.galvimex.andcafhub.adapters.TimelineAdapter;
import com.galvimex.andcafhub.bo.TimelineEvent;
import com.galvimex.andcafhub.data.BundleFactory;
import com.galvimex.andcafhub.data.WorkerType;
import com.galvimex.gsm.model.Match;

import java.util.ArrayList;
import java.util.Collections;

public class MatchEventFragment extends NetcoDataFragment {

    private Match mMatch;
    private TimelineAdapter mAdapter;
    private ListView mListView;

    /**
     * onViewCreated reads mMatch.id, so the fragment must be built here with a match.
     */
    public static MatchEventFragment newInstance(Match pMatch) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("match", pMatch);
        MatchEventFragment matchEventFragment = new MatchEventFragment();
        matchEventFragment.setArguments(bundle);
        return matchEventFragment;
    }

    @Override
    public void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        if (getArguments() != null && getArguments().containsKey("match")) {
            mMatch = getArguments().getParcelable("match");
        }
    }

    @Override
    public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState) {
        View view = pInflater.inflate(R.layout.fgt_match_detail_events, pContainer, false);

        return view;
    }

    @Override
    public void onViewCreated(View pView, Bundle pSavedInstanceState) {
        super.onViewCreated(pView, pSavedInstanceState);

        // Called before the first request, as on each no-data path below.
        g.c(this);

        mListView = (ListView) pView.findViewById(R.id.list);
        mListView.setOnScrollListener(new MatchEventScrollListener(this));

        mAdapter = new TimelineAdapter(getActivity());
        mListView.setAdapter(mAdapter);

        loadRequest(WorkerType.GET_MATCH_EVENTS, BundleFactory.matchDetailBundle(mMatch.id));
        // Repeats GET_MATCH_EVENTS for the same match id, passing 30000 as a long.
        addAutoRefresh(BundleFactory.matchBundle(mMatch.id), 30000l, WorkerType.GET_MATCH_EVENTS);
    }

    @Override
    protected int getRibbonId() {
        return 0;
    }

    @Override
    protected void setActionBar(ActionBar pActionBar) {

    }

    @Override
    public void onRequestFinishedSuccess(WorkerType pWorkerType, Bundle pResultData) {
        if (pResultData != null) {
            switch (pWorkerType) {
                case GET_MATCH_EVENTS:
                    // Each key names one TimelineEvent list in the same bundle.
                    final ArrayList<String> keys = pResultData.getStringArrayList("indexes");
                    if (keys != null) {
                        ArrayList<TimelineEvent> events = new ArrayList<>();
                        for (final String key : keys) {
                            events.addAll(pResultData.<TimelineEvent>getParcelableArrayList(key));
                        }
                        // Sorting comes first so the markers added next stay at the two ends.
                        Collections.sort(events, TimelineEvent.MINUTE_COMPARATOR);
                        // marker events: minute 0 at the end, and for status 2 a closing one at the top
                        if (events.size() > 0) {
                            if (mMatch.statusId == 2L) {
                                // The list is sorted, so the latest minute is at one of its ends;
                                // the closing marker is at least 90.
                                events.add(0, TimelineEvent.ofMinute(Math.max(Math.max(events.get(0).minute, events.get(events.size() - 1).minute), 90)));
                            }
                            // e.g. two events with statusId 2 become four rows: the top marker,
                            // the two sorted events, then minute 0.
                            events.add(TimelineEvent.ofMinute(0));
                        }
                        // Markers are only added to a non-empty list, so this test fails only when
                        // the keys held no events.
                        if (events.size() > 0) {
                            mAdapter.setEvents(events);
                            g.b(this);
                        } else {
                            g.c(this);
                            g.a(this, getString(R.string.ch_home_no_data));
                        }
                    } else {
                        g.c(this);
                        g.a(this, getString(R.string.ch_home_no_data));
                    }
                    break;
                default:
                    break;
            }
        } else {
            g.c(this);
            g.a(this, getString(R.string.ch_home_no_data));
        }
    }

    @Override
    public void onRequestFinishedError(WorkerType pWorkerType, Bundle pResultData) {
        // Runs for any worker type, while the success path ignores types other than
        // GET_MATCH_EVENTS.
        g.c(this);
        g.a(this, getString(R.string.ch_home_no_data));
    }

}
