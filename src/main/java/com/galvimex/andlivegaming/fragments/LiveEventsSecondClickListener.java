/*
 * Click listener that opens the ranking screen through Navigator from the live events list
 * fragment's activity, whichever view was clicked.
 */
package com.galvimex.andlivegaming.fragments;

import android.view.View;

import com.galvimex.andlivegaming.navigation.Navigator;

final class LiveEventsSecondClickListener implements View.OnClickListener {

    final LiveEventsListFragment fragment;

    LiveEventsSecondClickListener(LiveEventsListFragment receiver) {
        fragment = receiver;
    }

    @Override
    public final void onClick(View v) {
        Navigator.openRanking(fragment.getActivity());
    }
}
