/*
 * Turns a tap on a league header into a GET_RANKING_PRIVATE_LEAGUE request for that league's id,
 * first recording the group position in the fragment's positionClicked.
 */
package com.galvimex.andlivegaming.fragments;

import android.view.View;
import android.widget.ExpandableListView;

import com.galvimex.andlivegaming.data.RequestType;
import com.galvimex.andlivegaming.data.helpers.BundleArgs;

final class RankingGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final RankingMyLeaguesFragment fragment;

    RankingGroupClickListener(RankingMyLeaguesFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.ExpandableListView.OnGroupClickListener
    public final boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
        this.fragment.positionClicked = groupPosition;
        this.fragment.loadRequest(RequestType.GET_RANKING_PRIVATE_LEAGUE, BundleArgs.createIdBundle(this.fragment.expandableListLeague.get(groupPosition).getLeague().id));
        // Returning true consumes the click, so the list does not expand or collapse the group by
        // itself.
        return true;
    }
}
