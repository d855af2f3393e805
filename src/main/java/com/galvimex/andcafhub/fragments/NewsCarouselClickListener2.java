/*
 * Opens the news list screen from the carousel, giving it the address held in the ch_news_home
 * string resource.
 */
package com.galvimex.andcafhub.fragments;

import android.os.Bundle;
import android.view.View;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.intents.ActivityIntents;

final class NewsCarouselClickListener2
  implements View.OnClickListener
{
  final CafNewsCarouselFragment cafNewsCarouselFragment;

  NewsCarouselClickListener2(CafNewsCarouselFragment fragment)
  {
    this.cafNewsCarouselFragment = fragment;
  }

  @Override
  public final void onClick(View view)
  {
    Bundle bundle = new Bundle();
    // The bundle carries a single entry under the key url and is passed to newsListIntent.
    bundle.putString("url", this.cafNewsCarouselFragment.getString(R.string.ch_news_home));
    this.cafNewsCarouselFragment.startActivity(ActivityIntents.newsListIntent(this.cafNewsCarouselFragment.getActivity(), bundle));
  }
}
