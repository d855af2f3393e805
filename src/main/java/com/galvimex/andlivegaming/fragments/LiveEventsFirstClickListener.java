/*
 * Click listener that opens the league statistics screen through Navigator, using the live events
 * list fragment's activity; the clicked view is ignored.
 */
package com.galvimex.andlivegaming.fragments;

import android.view.View;

import com.galvimex.andlivegaming.navigation.Navigator;

final class LiveEventsFirstClickListener implements View.OnClickListener {

    final LiveEventsListFragment fragment;

    LiveEventsFirstClickListener(LiveEventsListFragment receiver) {
        fragment = receiver;
    }

    @Override
    public final void onClick(View v) {
        Navigator.openMyLeaguesStats(fragment.getActivity());
    }
}
