/*
 * Hides the match detail activity's alert when a touch drag begins on the stats list, and does
 * nothing under any other activity or when detached.
 */
package com.galvimex.andcafhub.fragments;

import android.widget.AbsListView;

import com.galvimex.andcafhub.phone.MatchDetailActivity;

final class MatchStatScrollListener implements AbsListView.OnScrollListener {

    final MatchStatFragment fragment;

    MatchStatScrollListener(MatchStatFragment matchStatFragment) {
        fragment = matchStatFragment;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if (fragment.getActivity() instanceof MatchDetailActivity) {
            // Fling and idle states are ignored, so the alert is hidden when a drag starts, not on
            // every scroll frame.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                ((MatchDetailActivity) fragment.getActivity()).hideAlert();
            }
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
    }
}
