/*
 * Opens the profile of the gamer in a tapped ranking row. The group position indexes the
 * fragment's expandableListLeague, the child position indexes that league's ranks, and the gamer
 * id goes to Navigator in a bundle.
 */
package com.galvimex.andlivegaming.fragments;

import android.view.View;
import android.widget.ExpandableListView;

import com.galvimex.andlivegaming.model.Rank;
import com.galvimex.andlivegaming.data.helpers.BundleArgs;
import com.galvimex.andlivegaming.navigation.Navigator;

final class RankingChildClickListener implements ExpandableListView.OnChildClickListener {
    final RankingMyLeaguesFragment fragment;

    RankingChildClickListener(RankingMyLeaguesFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.ExpandableListView.OnChildClickListener
    public final boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        Rank rank = this.fragment.expandableListLeague.get(groupPosition).getRanks().get(childPosition);
        Navigator.openUserProfile(this.fragment.getActivity(), BundleArgs.createGamerIdBundle(rank.gamer.id));
        // Returning true marks the child click as handled.
        return true;
    }
}
