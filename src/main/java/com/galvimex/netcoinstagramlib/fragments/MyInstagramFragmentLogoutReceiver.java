/*
 * Broadcast receiver that returns its MyInstagramFragment to the logged-out state. It stops
 * refresh handling, shows the view switcher's first child, and empties the list and its adapter.
 */
package com.galvimex.netcoinstagramlib.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galvimex.netcoinstagramlib.listview.InstagramListAdapter;

final class MyInstagramFragmentLogoutReceiver extends BroadcastReceiver {

  final MyInstagramFragment fragment;

  MyInstagramFragmentLogoutReceiver(MyInstagramFragment myinstagramfragment) {
    super();
    fragment = myinstagramfragment;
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
    fragment.mListView.reset();
    ((InstagramListAdapter) fragment.mListView.getAdapter()).reset(true);
  }

}
