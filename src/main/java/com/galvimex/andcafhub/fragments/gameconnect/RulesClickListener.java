/*
 * Click handler for the rules footer button: it builds the webview intent from ActivityIntents,
 * puts the fragment's mUrlRules under the "url" extra and starts it, reading the field at click
 * time.
 */
package com.galvimex.andcafhub.fragments.gameconnect;

import android.content.Intent;
import android.view.View;

import com.galvimex.andcafhub.intents.ActivityIntents;

final class RulesClickListener implements View.OnClickListener {
    final LiveEventsListFragment fragment;

    RulesClickListener(LiveEventsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = ActivityIntents.lgWebviewIntent(fragment.getActivity());
        intent.putExtra("url", fragment.mUrlRules);
        fragment.startActivity(intent);
    }
}
