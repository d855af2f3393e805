/*
 * Hides the match detail activity's alert when the user starts a touch drag on the lineups list;
 * flings, idle states and scroll offsets are ignored.
 */
package com.galvimex.andcafhub.fragments;

import android.widget.AbsListView;

import com.galvimex.andcafhub.phone.MatchDetailActivity;

final class MatchLineUpsScrollListener implements AbsListView.OnScrollListener {

    final MatchLineUpsFragment fragment;

    MatchLineUpsScrollListener(MatchLineUpsFragment matchLineUpsFragment) {
        fragment = matchLineUpsFragment;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if (fragment.getActivity() instanceof MatchDetailActivity) {
            // Only SCROLL_STATE_TOUCH_SCROLL counts, meaning a finger is down and moving; the
            // fling that follows a release does not match.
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
