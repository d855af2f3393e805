/*
 * Broadcast receiver that puts its InstagramGridFragment into the logged-in state. It marks the
 * fragment logged in, starts listening for refresh broadcasts, shows the view switcher's second
 * child, and empties both the grid and its adapter.
 */
package com.galvimex.netcoinstagramlib.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.galvimex.netcoinstagramlib.listview.InstagramGridAdapter;

final class InstagramGridFragmentLoginReceiver extends BroadcastReceiver {

  final InstagramGridFragment fragment;

  InstagramGridFragmentLoginReceiver(InstagramGridFragment instagramfragment) {
    super();
    fragment = instagramfragment;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    fragment.mIsLogged = true;
    fragment.getActivity().registerReceiver(fragment.onRefreshClicked, new IntentFilter("com.galvimex.netcoinstagramlib.RefreshClicked"));
    // Tells the logout receiver that there is a refresh receiver to unregister.
    fragment.registeredReceiver = true;
    fragment.mViewSwitch.setDisplayedChild(1);
    fragment.mGridView.reset();
    ((InstagramGridAdapter) fragment.mGridView.getAdapter()).reset(true);
  }

}
