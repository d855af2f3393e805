/*
 * Broadcast receiver that returns MyInstagramOldFragment to the logged-out state. It drops the
 * three session receivers, shows the switcher's first child, and empties the list and its adapter.
 */
package com.galvimex.netcoinstagramlib.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galvimex.netcoinstagramlib.listview.InstagramListAdapter;

final class MyInstagramOldFragmentUserDisconnectedReceiver extends BroadcastReceiver {

  final MyInstagramOldFragment fragment;

  MyInstagramOldFragmentUserDisconnectedReceiver(MyInstagramOldFragment myinstagramoldfragment) {
    super();
    fragment = myinstagramoldfragment;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    fragment.mIsLogged = false;
    // The shared flag skips receivers that onPause already removed; unregistering them again would
    // make Android throw IllegalArgumentException.
    if (fragment.registeredReceiver) {
      fragment.getActivity().unregisterReceiver(fragment.onRefreshClicked);
      fragment.getActivity().unregisterReceiver(fragment.tweetAdded);
      fragment.getActivity().unregisterReceiver(fragment.tweetRemoved);
      fragment.registeredReceiver = false;
    }
    fragment.mViewSwitch.setDisplayedChild(0);
    fragment.mListView.reset();
    ((InstagramListAdapter) fragment.mListView.getAdapter()).reset(true);
  }

}
