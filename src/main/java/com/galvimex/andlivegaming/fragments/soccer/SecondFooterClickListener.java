/*
 * Click handler for the tablet list's second footer button; it opens the ranking screen using the
 * activity of the fragment it was given.
 */
package com.galvimex.andlivegaming.fragments.soccer;

import android.view.View;

import com.galvimex.andlivegaming.navigation.Navigator;

final class SecondFooterClickListener implements View.OnClickListener {

    final LiveEventsListTabletFragment tabletFragment;

    SecondFooterClickListener(LiveEventsListTabletFragment tabletFragment) {
        this.tabletFragment = tabletFragment;
    }

    @Override
    public final void onClick(View view) {
        Navigator.openRanking(tabletFragment.getActivity());
    }
}
