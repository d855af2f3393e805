/*
 * Starts playback of a news item's video when the play control is clicked, choosing a player by
 * the item's videoType. A youtube type goes to YouTubeLauncher with the API key resource, and a
 * daily type starts DailyMotionPlayerActivity with the URL in its extras.
 */
package com.galvimex.andcafhub.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.phone.DailyMotionPlayerActivity;
import com.galvimex.ytlib.YouTubeLauncher;

final class NewsDetailsPlayClickListener
  implements View.OnClickListener
{
  final CafNewsDetailsFragment cafNewsDetailsFragment;

  NewsDetailsPlayClickListener(CafNewsDetailsFragment fragment)
  {
    this.cafNewsDetailsFragment = fragment;
  }

  @Override
  public final void onClick(View view)
  {
    // Both the URL and the type must be non-empty. The type is matched with contains and youtube
    // is tested first, so any other type does nothing.
    if ((!TextUtils.isEmpty(this.cafNewsDetailsFragment.mNews.videoUrl)) && (!TextUtils.isEmpty(this.cafNewsDetailsFragment.mNews.videoType)))
      if (this.cafNewsDetailsFragment.mNews.videoType.contains("youtube"))
      {
        YouTubeLauncher.play(this.cafNewsDetailsFragment.getActivity(), this.cafNewsDetailsFragment.getString(R.string.youtube_developer_api_key), this.cafNewsDetailsFragment.mNews.videoUrl);
      }
      else if (this.cafNewsDetailsFragment.mNews.videoType.contains("daily"))
      {
        Bundle bundle = new Bundle();
        // The player activity receives the URL under the key dailymotionUrl.
        bundle.putString("dailymotionUrl", this.cafNewsDetailsFragment.mNews.videoUrl);
        FragmentActivity activity = this.cafNewsDetailsFragment.getActivity();
        Intent intent = new Intent(activity, DailyMotionPlayerActivity.class);
        intent.putExtras(bundle);
        this.cafNewsDetailsFragment.startActivity(intent);
      }
  }
}
