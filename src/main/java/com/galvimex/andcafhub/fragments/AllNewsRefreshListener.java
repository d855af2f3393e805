/*
 * Handles the pull-to-refresh gesture on the all-news list by showing the spinner and asking the
 * fragment to reload.
 */
package com.galvimex.andcafhub.fragments;

import android.support.v4.widget.SwipeRefreshLayout;

final class AllNewsRefreshListener
  implements SwipeRefreshLayout.OnRefreshListener
{
  final CafAllNewsFragment cafAllNewsFragment;

  AllNewsRefreshListener(CafAllNewsFragment fragment)
  {
    this.cafAllNewsFragment = fragment;
  }

  @Override
  public final void onRefresh()
  {
    this.cafAllNewsFragment.mRefreshLayout.setRefreshing(true);
    // The flag passed to refresh is true only when the list holds no items yet. For example, 0
    // items gives refresh(true) and 12 items give refresh(false).
    if (this.cafAllNewsFragment.getItemCount() > 0)
      this.cafAllNewsFragment.refresh(false);
    else
      this.cafAllNewsFragment.refresh(true);
  }
}
