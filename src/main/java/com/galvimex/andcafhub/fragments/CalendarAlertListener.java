/*
 * Reacts to a user changing the three alert flags of a calendar match. It updates the fragment's
 * mAlerts map, sends a register or unregister request, then hands the map back to the adapter so
 * the rows show the new state.
 */
package com.galvimex.andcafhub.fragments;

import com.galvimex.andcafhub.bo.AlertMatch;
import com.galvimex.andcafhub.callbacks.AlertListener;
import com.galvimex.andcafhub.data.WorkerType;
import com.galvimex.andpush.utils.MatchBundles;

final class CalendarAlertListener
  implements AlertListener
{
  final CalendarFragment calendarFragment;

  CalendarAlertListener(CalendarFragment fragment)
  {
    this.calendarFragment = fragment;
  }

  @Override
  public final void onAlertUpdate(long matchId, boolean firstFlag, boolean secondFlag, boolean thirdFlag)
  {
    // Progress is shown before the request is sent. When no activity is attached, only this step
    // is skipped and the request still goes out.
    if (this.calendarFragment.getActivity() != null)
      this.calendarFragment.getActivity().setProgressBarIndeterminateVisibility(true);
    if ((firstFlag) || (secondFlag) || (thirdFlag))
    {
      AlertMatch alertMatch = new AlertMatch(matchId, firstFlag, secondFlag, thirdFlag);
      this.calendarFragment.mAlerts.put(Long.valueOf(matchId), alertMatch);
      // createBundle receives the flags in reverse order (third, second, first) compared with this
      // method's parameters and the AlertMatch constructor.
      this.calendarFragment.loadRequest(WorkerType.REGISTER_MATCH_ALERT, MatchBundles.createBundle(matchId, thirdFlag, secondFlag, firstFlag));
    }
    else
    {
      // No alert type left selected: unregister the match
      this.calendarFragment.mAlerts.remove(Long.valueOf(matchId));
      this.calendarFragment.loadRequest(WorkerType.UNREGISTER_MATCH_ALERT, MatchBundles.createBundle(matchId));
    }
    // The adapter receives the whole map after either branch, so an added or removed entry shows
    // at once.
    this.calendarFragment.mAdapter.setAlerts(this.calendarFragment.mAlerts);
  }
}
