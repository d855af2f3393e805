/*
 * Shows the lineups of one match in an expandable list and keeps them updated. onViewCreated reads
 * the id of the Match set by newInstance, calls g.c(this), issues a GET_MATCH_LINEUPS2 request and
 * registers an auto-refresh for it. A non-empty "lineups" list goes to the LineupsAdapter after
 * g.b(this). An empty or missing list, a missing bundle or an error call g.c(this) and g.a(this)
 * with the ch_home_no_data string.
 */
package com.galvimex.andcafhub.fragments;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.foxykeep.datadroid.c.g;
import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.NetcoDataFragment;
import com.galvimex.andcafhub.adapters.LineupsAdapter;
import com.galvimex.andcafhub.data.BundleFactory;
import com.galvimex.andcafhub.data.WorkerType;
import com.galvimex.gsm.model.Match;

import java.util.ArrayList;

public class MatchLineUpsFragment extends NetcoDataFragment {

    private Match mMatch;
    private LineupsAdapter mAdapter;
    private ExpandableListView mListView;

    public static MatchLineUpsFragment newInstance(Match pMatch) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("match", pMatch);
        MatchLineUpsFragment matchLineUpsFragment = new MatchLineUpsFragment();
        matchLineUpsFragment.setArguments(bundle);
        return matchLineUpsFragment;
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
        final View view = pInflater.inflate(R.layout.fgt_match_detail_lineup, pContainer, false);

        return view;
    }

    @Override
    public void onViewCreated(View pView, Bundle pSavedInstanceState) {
        super.onViewCreated(pView, pSavedInstanceState);

        mListView = (ExpandableListView) findViewById(R.id.list);

        mAdapter = new LineupsAdapter(this.getActivity());

        mListView.setAdapter(mAdapter);

        mListView.setOnScrollListener(new MatchLineUpsScrollListener(this));

        g.c(this);
        // The first load and the auto-refresh send the same matchBundle for the match id; the
        // refresh also gets 30000 as a long.
        loadRequest(WorkerType.GET_MATCH_LINEUPS2, BundleFactory.matchBundle(mMatch.id));
        addAutoRefresh(BundleFactory.matchBundle(mMatch.id), 30000L, WorkerType.GET_MATCH_LINEUPS2);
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
                case GET_MATCH_LINEUPS2:
                    // Raw ArrayList: the element type is left to LineupsAdapter.setData.
                    ArrayList result = pResultData.getParcelableArrayList("lineups");
                    // Null and empty lists take the same no-data path.
                    if (result != null && result.size() > 0) {
                        g.b(this);
                        // Each refresh hands the whole new list to the same adapter.
                        mAdapter.setData(result);
                    } else {
                        g.c(this);
                        g.a(this, getString(R.string.ch_home_no_data));
                    }
                    break;
                default:
                    break;
            }
        } else {
            // A null bundle shows no data whatever the worker type; a non-null one with another
            // type is ignored.
            g.c(this);
            g.a(this, getString(R.string.ch_home_no_data));
        }
    }

    @Override
    public void onRequestFinishedError(WorkerType pWorkerType, Bundle pResultData) {
        // Any error, whatever pWorkerType, ends like an empty result.
        g.c(this);
        g.a(this, getString(R.string.ch_home_no_data));
    }

}
