/*
 * Shows home and away statistics of one match as list rows and keeps them updated. onViewCreated
 * reads the id of the Match set by newInstance, starts a GET_MATCH_STATS request and registers an
 * auto-refresh for it. When a result holds both "home_stats" and "away_stats", prepareStatItems
 * turns them into IntTriple rows of label resource, home value and away value, and the
 * StatsAdapter receives those rows. A missing bundle, a missing side or an error call g.c(this)
 * and g.a(this) with the ch_home_no_data string.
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
import com.galvimex.andcafhub.adapters.StatsAdapter;
import com.galvimex.andcafhub.bo.IntTriple;
import com.galvimex.andcafhub.bo.MatchStats;
import com.galvimex.andcafhub.data.BundleFactory;
import com.galvimex.andcafhub.data.WorkerType;
import com.galvimex.gsm.model.Match;

import java.util.ArrayList;

public class MatchStatFragment extends NetcoDataFragment {

    private Match mMatch;
    private StatsAdapter mAdapter;
    private ListView mListView;

    public static MatchStatFragment newInstance(Match pMatch) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("match", pMatch);
        MatchStatFragment matchStatFragment = new MatchStatFragment();
        matchStatFragment.setArguments(bundle);
        return matchStatFragment;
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
        return pInflater.inflate(R.layout.fgt_match_detail_stats, pContainer, false);
    }

    @Override
    public void onViewCreated(View pView, Bundle pSavedInstanceState) {
        super.onViewCreated(pView, pSavedInstanceState);

        mListView = (ListView) pView.findViewById(R.id.list);

        // Bound with an empty row list so the list has an adapter before any data arrives.
        mAdapter = new StatsAdapter(getActivity(), new ArrayList<IntTriple>());
        mListView.setAdapter(mAdapter);

        mListView.setOnScrollListener(new MatchStatScrollListener(this));

        loadRequest(WorkerType.GET_MATCH_STATS, BundleFactory.matchDetailBundle(mMatch.id));
        // Load and refresh both send matchDetailBundle for the same id; the refresh also gets
        // 30000 as a long.
        addAutoRefresh(BundleFactory.matchDetailBundle(mMatch.id), 30000l, WorkerType.GET_MATCH_STATS);
    }

    // only stats known (non-negative) for both teams are listed
    private ArrayList<IntTriple> prepareStatItems(final MatchStats pHomeStats, final MatchStats pAwayStats) {
        // Rows keep a fixed order: corners, fouls, offsides, possession, shots on target, shots
        // wide; e.g. corners of 5 and -1 drop just the corners row.
        ArrayList<IntTriple> stats = new ArrayList<>();
        if (pHomeStats.corners >= 0 && pAwayStats.corners >= 0) {
            stats.add(new IntTriple(R.string.ch_match_details_stats_corners, pHomeStats.corners, pAwayStats.corners));
        }
        if (pHomeStats.fouls >= 0 && pAwayStats.fouls >= 0) {
            stats.add(new IntTriple(R.string.ch_match_details_stats_fouls, pHomeStats.fouls, pAwayStats.fouls));
        }
        if (pHomeStats.offsides >= 0 && pAwayStats.offsides >= 0) {
            stats.add(new IntTriple(R.string.ch_match_details_stats_offsides, pHomeStats.offsides, pAwayStats.offsides));
        }
        // Possession is a float, tested against 0.0F and then truncated by the int cast; e.g. 55.7
        // and 44.3 give 55 and 44.
        if (pHomeStats.possession >= 0.0F && pAwayStats.possession >= 0.0F) {
            stats.add(new IntTriple(R.string.ch_match_details_stats_possession, (int) pHomeStats.possession, (int) pAwayStats.possession));
        }
        if (pHomeStats.shotsOnTarget >= 0 && pAwayStats.shotsOnTarget >= 0) {
            stats.add(new IntTriple(R.string.ch_match_details_stats_shots_target, pHomeStats.shotsOnTarget, pAwayStats.shotsOnTarget));
        }
        if (pHomeStats.shotsWide >= 0 && pAwayStats.shotsWide >= 0) {
            stats.add(new IntTriple(R.string.ch_match_details_stats_shots_wide, pHomeStats.shotsWide, pAwayStats.shotsWide));
        }
        // Can be empty when every stat is negative for at least one side; the caller still passes
        // it on.
        return stats;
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
                case GET_MATCH_STATS:
                    MatchStats homeStat = pResultData.getParcelable("home_stats");
                    MatchStats awayStat = pResultData.getParcelable("away_stats");
                    // Both sides are required; if one is missing, the other is dropped too.
                    if (homeStat != null && awayStat != null) {
                        // Called before the rows are built, even when prepareStatItems yields
                        // none.
                        g.b(this);
                        ArrayList<IntTriple> stats = prepareStatItems(homeStat, awayStat);
                        mAdapter.setData(stats);
                    } else {
                        g.c(this);
                        g.a(this, getString(R.string.ch_home_no_data));
                    }
                    break;
                default:
                    break;
            }
        } else {
            // A null bundle shows no data whatever the worker type; other types that come with
            // data are ignored.
            g.c(this);
            g.a(this, getString(R.string.ch_home_no_data));
        }
    }

    @Override
    public void onRequestFinishedError(WorkerType pWorkerType, Bundle pResultData) {
        // Errors of any worker type end like a missing result.
        g.c(this);
        g.a(this, getString(R.string.ch_home_no_data));
    }

}
