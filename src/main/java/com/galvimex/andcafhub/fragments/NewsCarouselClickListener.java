/*
 * Opens the news list for the carousel's league, passing the fragment title together with a news
 * URL chosen by comparing that title with the menu's league labels.
 */
package com.galvimex.andcafhub.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.intents.ActivityIntents;

final class NewsCarouselClickListener implements View.OnClickListener {

    final LeagueNewsCarouselFragment fragment;

    NewsCarouselClickListener(LeagueNewsCarouselFragment newsCarouselFragment) {
        fragment = newsCarouselFragment;
    }

    @Override
    public final void onClick(View v) {
        Bundle args = new Bundle();
        args.putString("league_name", fragment.mTitle);
        // TextUtils.equals tolerates a null title; any title matching neither the nation nor the
        // confederation label, null included, falls through to the ch_news_cl URL.
        if (TextUtils.equals(fragment.mTitle, fragment.getString(R.string.ch_menu_caf_nation))) {
            args.putString("url", fragment.getString(R.string.ch_news_nq));
        } else if (TextUtils
                .equals(fragment.mTitle, fragment.getString(R.string.ch_menu_caf_confed))) {
            args.putString("url", fragment.getString(R.string.ch_news_cc));
        } else {
            args.putString("url", fragment.getString(R.string.ch_news_cl));
        }
        fragment.startActivity(ActivityIntents.newsListIntent(fragment.getActivity(), args));
    }
}
