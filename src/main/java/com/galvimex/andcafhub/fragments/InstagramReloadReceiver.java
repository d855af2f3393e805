/*
 * Reloads the list view when a broadcast arrives, unless a load is already running.
 */
package com.galvimex.andcafhub.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class InstagramReloadReceiver extends BroadcastReceiver
{
  final InstagramListFragment instagramListFragment;

  InstagramReloadReceiver(InstagramListFragment fragment)
  {
    this.instagramListFragment = fragment;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    // Setting loading to true before calling reload means any broadcasts that arrive before
    // loading is cleared are dropped.
    if (!this.instagramListFragment.mIsLoading)
    {
      this.instagramListFragment.setLoading(true);
      this.instagramListFragment.mListView.reload();
    }
  }
}
