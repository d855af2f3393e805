/*
 * Broadcast receiver that returns its InstagramGridFragment to the logged-out state. It stops
 * refresh handling, shows the view switcher's first child, and empties the grid and its adapter.
 */
package com.galvimex.netcoinstagramlib.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galvimex.netcoinstagramlib.listview.InstagramGridAdapter;

final class InstagramGridFragmentLogoutReceiver extends BroadcastReceiver {

  final InstagramGridFragment fragment;

  InstagramGridFragmentLogoutReceiver(InstagramGridFragment instagramfragment) {
    super();
    fragment = instagramfragment;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    fragment.mIsLogged = false;
    // Unregister only when the flag says the receiver is registered, because Android throws
    // IllegalArgumentException for a receiver that is not registered.
    if (fragment.registeredReceiver) {
      fragment.getActivity().unregisterReceiver(fragment.onRefreshClicked);
      fragment.registeredReceiver = false;
    }
    fragment.mViewSwitch.setDisplayedChild(0);
    fragment.mGridView.reset();
    ((InstagramGridAdapter) fragment.mGridView.getAdapter()).reset(true);
  }

}
