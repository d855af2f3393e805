/*
 * Hides the match detail activity's alert as soon as the user starts dragging the event list;
 * other scroll states and positions are ignored.
 */
package com.galvimex.andcafhub.fragments;

import android.widget.AbsListView;

import com.galvimex.andcafhub.phone.MatchDetailActivity;

final class MatchEventScrollListener implements AbsListView.OnScrollListener {

    final MatchEventFragment fragment;

    MatchEventScrollListener(MatchEventFragment matchEventFragment) {
        fragment = matchEventFragment;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // The instanceof check also fails when the fragment is detached and getActivity returns
        // null, so then nothing is cast or called.
        if (fragment.getActivity() instanceof MatchDetailActivity) {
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
