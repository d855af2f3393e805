/*
 * After each global layout pass, replays the scroll view's current vertical offset into the
 * fragment's onScrollChanged. That handler therefore also runs after layout changes, not only when
 * the user scrolls.
 */
package com.galvimex.andcafhub.fragments;

import android.view.ViewTreeObserver;

final class NewsDetailsLayoutListener
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  final CafNewsDetailsFragment cafNewsDetailsFragment;

  NewsDetailsLayoutListener(CafNewsDetailsFragment fragment)
  {
    this.cafNewsDetailsFragment = fragment;
  }

  @Override
  public final void onGlobalLayout()
  {
    this.cafNewsDetailsFragment.onScrollChanged(this.cafNewsDetailsFragment.mObservableScrollView.getScrollY());
  }
}
