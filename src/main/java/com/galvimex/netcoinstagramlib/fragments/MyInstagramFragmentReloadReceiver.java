/*
 * Broadcast receiver that reloads its MyInstagramFragment's list, but only while the fragment is
 * logged in and not already loading.
 */
package com.galvimex.netcoinstagramlib.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class MyInstagramFragmentReloadReceiver extends BroadcastReceiver {

  final MyInstagramFragment fragment;

  MyInstagramFragmentReloadReceiver(MyInstagramFragment myinstagramfragment) {
    super();
    fragment = myinstagramfragment;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    if (fragment.mIsLogged && !fragment.mIsLoading) {
      // Loading is set first, so a second broadcast during this load fails the guard.
      fragment.setLoading(true);
      fragment.mListView.reload();
    }
  }

}
