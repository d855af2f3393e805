/*
 * Broadcast receiver that puts the picture carried in an intent's "status" extra at the front of
 * its fragment's list adapter.
 */
package com.galvimex.netcoinstagramlib.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galvimex.netcoinstagramlib.bo.InstagramFeed;
import com.galvimex.netcoinstagramlib.listview.InstagramListAdapter;

final class MyInstagramOldFragmentItemAddedReceiver extends BroadcastReceiver {

  final MyInstagramOldFragment fragment;

  MyInstagramOldFragmentItemAddedReceiver(MyInstagramOldFragment myinstagramoldfragment) {
    super();
    fragment = myinstagramoldfragment;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    InstagramFeed feed = intent.getParcelableExtra("status");
    // The insert is skipped when the list view or its adapter is absent, for example between
    // onDestroyView and the next onCreateView.
    if (fragment.mListView != null && fragment.mListView.getAdapter() != null) {
      ((InstagramListAdapter) fragment.mListView.getAdapter()).addFirst(feed);
    }
  }
}
