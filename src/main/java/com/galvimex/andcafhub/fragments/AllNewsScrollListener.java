/*
 * Keeps the all-news swipe-refresh layout enabled only while the first row is visible, so a
 * downward drag in the middle of the list scrolls the list instead of starting a refresh.
 */
package com.galvimex.andcafhub.fragments;

import android.widget.AbsListView;

final class AllNewsScrollListener
  implements AbsListView.OnScrollListener
{
  final CafAllNewsFragment cafAllNewsFragment;

  AllNewsScrollListener(CafAllNewsFragment fragment)
  {
    this.cafAllNewsFragment = fragment;
  }

  @Override
  public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // Pull-to-refresh is only allowed while the list is scrolled to the top
    if (firstVisibleItem == 0)
      this.cafAllNewsFragment.mRefreshLayout.setEnabled(true);
    else
      this.cafAllNewsFragment.mRefreshLayout.setEnabled(false);
  }

  /**
   * Scroll state changes need no handling, because only the first visible position matters here.
   */
  @Override
  public final void onScrollStateChanged(AbsListView view, int scrollState)
  {
  }
}
