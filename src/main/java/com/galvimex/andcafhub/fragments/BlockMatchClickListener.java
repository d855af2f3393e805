/*
 * Opens the league detail screen when a block-match view is clicked, passing along the fragment's
 * bundle.
 */
package com.galvimex.andcafhub.fragments;

import android.view.View;

import com.galvimex.andcafhub.intents.ActivityIntents;

final class BlockMatchClickListener
  implements View.OnClickListener
{
  final BlockMatchFragment blockMatchFragment;

  BlockMatchClickListener(BlockMatchFragment fragment)
  {
    this.blockMatchFragment = fragment;
  }

  @Override
  public final void onClick(View view)
  {
    // getActivity is null once the fragment is detached, so a click at that time does nothing.
    if (this.blockMatchFragment.getActivity() != null)
      this.blockMatchFragment.startActivity(ActivityIntents.leagueDetailIntent(this.blockMatchFragment.getActivity(), this.blockMatchFragment.getBundle()));
  }
}
