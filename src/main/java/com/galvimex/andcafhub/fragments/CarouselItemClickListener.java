/*
 * Forwards a click on one carousel page to its parent fragment, reporting the page's mPosition.
 */
package com.galvimex.andcafhub.fragments;

import android.view.View;

import com.galvimex.andcafhub.abstracts.PagerClickListener;

final class CarouselItemClickListener
  implements View.OnClickListener
{
  final CafNewsCarouselFragmentItem carouselItemFragment;

  CarouselItemClickListener(CafNewsCarouselFragmentItem item)
  {
    this.carouselItemFragment = item;
  }

  @Override
  public final void onClick(View view)
  {
    // instanceof is also false for a null parent, so a page without a PagerClickListener parent
    // ignores clicks.
    if ((this.carouselItemFragment.getParentFragment() instanceof PagerClickListener))
      ((PagerClickListener)this.carouselItemFragment.getParentFragment()).OnItemPagerClickedListener(this.carouselItemFragment.mPosition);
  }
}
