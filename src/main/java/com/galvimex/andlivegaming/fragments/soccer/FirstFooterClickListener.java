/*
 * Click handler for the tablet list's first footer button; it opens the my-leagues statistics
 * screen using the activity of the fragment it was given.
 */
package com.galvimex.andlivegaming.fragments.soccer;

import android.view.View;

import com.galvimex.andlivegaming.navigation.Navigator;

final class FirstFooterClickListener implements View.OnClickListener {

    final LiveEventsListTabletFragment tabletFragment;

    FirstFooterClickListener(LiveEventsListTabletFragment tabletFragment) {
        this.tabletFragment = tabletFragment;
    }

    @Override
    public final void onClick(View view) {
        Navigator.openMyLeaguesStats(tabletFragment.getActivity());
    }
}
