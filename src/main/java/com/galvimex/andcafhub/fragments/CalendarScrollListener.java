/*
 * Closes the open alerts box of a calendar row as soon as the list starts moving.
 */
package com.galvimex.andcafhub.fragments;

import android.widget.AbsListView;

final class CalendarScrollListener
  implements AbsListView.OnScrollListener
{
  final CalendarFragment calendarFragment;

  CalendarScrollListener(CalendarFragment fragment)
  {
    this.calendarFragment = fragment;
  }

  @Override
  public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
  }

  @Override
  public final void onScrollStateChanged(AbsListView view, int scrollState)
  {
    // A selected position of -1 means no row is selected, and scroll state 0 is idle. So a touch
    // scroll or fling hides the box in the child view at the selected index.
    if ((this.calendarFragment.mAdapter.getSelectedPosition() != -1) && (scrollState != 0))
      this.calendarFragment.mAdapter.hideAlertsBox(this.calendarFragment.mListView.getChildAt(this.calendarFragment.mAdapter.getSelectedPosition()));
  }
}
