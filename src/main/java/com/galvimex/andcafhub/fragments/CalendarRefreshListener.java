/*
 * Starts a calendar reload on pull-to-refresh by delegating to the hosting CalendarActivity.
 */
package com.galvimex.andcafhub.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

import com.galvimex.andcafhub.phone.CalendarActivity;

final class CalendarRefreshListener
  implements SwipeRefreshLayout.OnRefreshListener
{
  final CalendarFragment calendarFragment;

  CalendarRefreshListener(CalendarFragment fragment)
  {
    this.calendarFragment = fragment;
  }

  @Override
  public final void onRefresh()
  {
    this.calendarFragment.mRefreshLayout.setRefreshing(true);
    // With no activity, or with a different host, the spinner turns on but no reload starts from
    // here.
    if ((this.calendarFragment.getActivity() != null) && ((this.calendarFragment.getActivity() instanceof CalendarActivity)))
      ((CalendarActivity)this.calendarFragment.getActivity()).refresh();
  }
}
