/*
 * Lists the user's private leagues as the groups of an expandable list. Each resume requests
 * GET_MY_PRIVATE_LEAGUES; a non-empty result is wrapped into one LeagueGroup per League in
 * expandableListLeague behind a new StandingsAdapter, while an empty one shows a no-league text
 * and hides the join_private view. Group and child clicks go to two listener objects that receive
 * this fragment. A GET_RANKING_PRIVATE_LEAGUE result stores its ranks into the group at
 * positionClicked and toggles that group, so positionClicked must hold the right group before that
 * result arrives.
 */
package com.galvimex.andlivegaming.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.LayoutResources;
import com.galvimex.andlivegaming.ViewIdResources;
import com.galvimex.andlivegaming.abstracts.NetcoDataFragment;
import com.galvimex.andlivegaming.adapters.StandingsAdapter;
import com.galvimex.andlivegaming.model.League;
import com.galvimex.andlivegaming.model.LeagueGroup;
import com.galvimex.andlivegaming.model.Rank;
import com.galvimex.andlivegaming.data.RequestType;

import java.util.ArrayList;

public class RankingMyLeaguesFragment extends NetcoDataFragment {

    protected StandingsAdapter mAdapter;
    protected ExpandableListView mList;
    /**
     * One LeagueGroup per league in result order, so a group position indexes both this list and
     * the adapter built on it.
     */
    ArrayList<LeagueGroup> expandableListLeague;

    /**
     * Index of the group whose ranking is being loaded; read when GET_RANKING_PRIVATE_LEAGUE
     * succeeds.
     */
    int positionClicked;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        com.foxykeep.datadroid.c.g.b(this);
        mList = (ExpandableListView) this.findViewById(ViewIdResources.leagues_list);
        mList.setOnGroupClickListener(new RankingGroupClickListener(this));
        mList.setOnChildClickListener(new RankingChildClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        this.loadRequest(RequestType.GET_MY_PRIVATE_LEAGUES, null);
    }

    @Override
    public void onRequestFinishedSuccess(RequestType requestType, Bundle resultData) {
        switch (requestType) {
        case GET_MY_PRIVATE_LEAGUES:
            ArrayList<League> result = resultData.getParcelableArrayList("result");
            if (result != null && result.size() > 0) {
                com.foxykeep.datadroid.c.g.b(this);
                // The groups are rebuilt from scratch on every success, so ranks stored in them
                // earlier are dropped on each resume.
                expandableListLeague = new ArrayList<LeagueGroup>();
                for (League l : result) {
                    expandableListLeague.add(new LeagueGroup(l));
                }
                mAdapter = new StandingsAdapter(expandableListLeague);
                mList.setAdapter(mAdapter);
            } else {
                com.foxykeep.datadroid.c.g.c(this);
                TextView noLeaguesTitle = (TextView) getView().findViewById(ViewIdResources.no_leagues_title);
                if (noLeaguesTitle != null) {
                    noLeaguesTitle.setText(getString(ColorResources.no_private_league));
                    noLeaguesTitle.setGravity(Gravity.CENTER);
                }
                View joinPrivate = getView().findViewById(ViewIdResources.join_private);
                if (joinPrivate != null) {
                    joinPrivate.setVisibility(View.GONE);
                }
            }
            break;

        case GET_RANKING_PRIVATE_LEAGUE:
            ArrayList<Rank> gamers = resultData.getParcelableArrayList("result");
            // An empty or missing rank list leaves the group's ranks and its expansion as they
            // were.
            if (gamers != null && gamers.size() > 0) {
                // store the ranks in the clicked expandable list group
                expandableListLeague.get(positionClicked).setRanks(gamers);
                mAdapter = new StandingsAdapter(expandableListLeague);
                mAdapter.notifyDataSetChanged();

                // The group is toggled rather than always expanded: if it was already open, this
                // call closes it.
                setExpand(positionClicked);
            }
            break;

        }
    }

    /**
     * Failures of either request are ignored, and the list keeps its current state.
     */
    @Override
    public void onRequestFinishedError(RequestType requestType, Bundle resultData) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutResources.fragment_ranking_my_leagues, container, false);
    }

    /**
     * Expands a collapsed group and collapses an expanded one; does nothing until both the list
     * and the adapter exist.
     */
    private void setExpand(int groupPosition) {

        if (mList != null && mAdapter != null) {
            if (!mList.isGroupExpanded(groupPosition)) {
                mList.expandGroup(groupPosition);

            } else {
                mList.collapseGroup(groupPosition);

            }
        }
    }
}
