/*
 * Enables the calendar's swipe-refresh layout only while the list is at its top row, so pulling
 * down mid-list scrolls instead of refreshing.
 */
package com.galvimex.andcafhub.fragments;

import android.widget.AbsListView;

final class CalendarScrollVisibilityListener
  implements AbsListView.OnScrollListener
{
  final CalendarFragment calendarFragment;

  CalendarScrollVisibilityListener(CalendarFragment fragment)
  {
    this.calendarFragment = fragment;
  }

  @Override
  public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // Pull-to-refresh is only allowed while the list is scrolled to the top
    if (firstVisibleItem == 0)
      this.calendarFragment.mRefreshLayout.setEnabled(true);
    else
      this.calendarFragment.mRefreshLayout.setEnabled(false);
  }

  /**
   * State changes are ignored, because only the first visible position drives the refresh switch.
   */
  @Override
  public final void onScrollStateChanged(AbsListView view, int scrollState)
  {
  }
}
