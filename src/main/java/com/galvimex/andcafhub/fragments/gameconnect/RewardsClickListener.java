/*
 * Click handler for the reward footer button: it builds the webview intent from ActivityIntents,
 * puts the fragment's mUrlRewards under the "url" extra and starts it, reading the field at click
 * time.
 */
package com.galvimex.andcafhub.fragments.gameconnect;

import android.content.Intent;
import android.view.View;

import com.galvimex.andcafhub.intents.ActivityIntents;

final class RewardsClickListener implements View.OnClickListener {
    final LiveEventsListFragment fragment;

    RewardsClickListener(LiveEventsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = ActivityIntents.lgWebviewIntent(fragment.getActivity());
        intent.putExtra("url", fragment.mUrlRewards);
        fragment.startActivity(intent);
    }
}
