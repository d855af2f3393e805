/*
 * Lists news articles from a feed address and opens the tapped article in a detail screen. The
 * optional "url" and "league_name" arguments choose the feed and the title. onResume calls the
 * inherited refresh, makeRequest issues a GET_ALL_NEWS request, and the success callback stores
 * the list and hands it to setAdapter. The swipe-refresh layout starts disabled, and both request
 * callbacks stop its spinner.
 */
package com.galvimex.andcafhub.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.adapters.NewsAdapter;
import com.galvimex.andcafhub.bo.News;
import com.galvimex.andcafhub.data.BundleFactory;
import com.galvimex.andcafhub.data.WorkerType;
import com.galvimex.andcafhub.fragments.ads.AdListFragment;
import com.galvimex.andcafhub.intents.ActivityIntents;

import java.util.ArrayList;

public class CafAllNewsFragment extends AdListFragment {

    /**
     * Label passed to the details screen when no league title was given.
     */
    private static final String ALL = "all";

    private ArrayList<News> mNews;

    /**
     * An empty value means the ch_news_home feed is requested instead.
     */
    private String url = "";

    private String mTitle = "";

    SwipeRefreshLayout mRefreshLayout;

    public static Fragment newInstance() {
        return new CafAllNewsFragment();
    }

    @Override
    protected int getRibbonId() {
        return 0;
    }

    @Override
    protected void setActionBar(ActionBar actionBar) {
        // A title equal to one of the three league menu labels gets the league news header; any
        // other title, or none, gets the all-news header.
        if (!TextUtils.isEmpty(mTitle)
                && (TextUtils.equals(mTitle, getString(R.string.ch_menu_caf_nation)) || TextUtils
                .equals(mTitle, getString(R.string.ch_menu_caf_confed)) || TextUtils.equals(mTitle,
                getString(R.string.ch_menu_caf_champ)))) {
            actionBar.setTitle(getString(R.string.ch_cl_news_title));
        } else {
            actionBar.setTitle(getString(R.string.ch_header_all_news));
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fgt_list_news, viewGroup, false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null && getArguments().containsKey("url")) {
            url = getArguments().getString("url");
        }
        if (getArguments() != null && getArguments().containsKey("league_name")) {
            mTitle = getArguments().getString("league_name");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        mRefreshLayout.setEnabled(false);
        mRefreshLayout.setColorScheme(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // Both the refresh listener and the scroll listener receive this fragment, so they can
        // reach mRefreshLayout and the list state.
        mRefreshLayout.setOnRefreshListener(new AllNewsRefreshListener(this));

        mListView.setOnScrollListener(new AllNewsScrollListener(this));
    }

    @Override
    protected String getPageIdBanner() {
        return getString(R.string.page_id_banner_all_news);
    }

    @Override
    protected int getSiteIdBanner() {
        return getResources().getInteger(R.integer.site_id_banner_all_news);
    }

    @Override
    protected int getFormatIdBanner() {
        return getResources().getInteger(R.integer.format_id_banner_all_news);
    }

    /**
     * This screen sets no interstitial: a null page id and -1 for site and format, while the
     * banner values come from resources.
     */
    @Override
    protected String getPageIdIntersitial() {
        return null;
    }

    @Override
    protected int getSiteIdIntersitial() {
        return -1;
    }

    @Override
    protected int getFormatIdIntersitial() {
        return -1;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes true only when no news is held yet, which covers the first load and an earlier
        // empty result.
        if (getItemCount() > 0) {
            refresh(false);
        }else{
            refresh(true);
        }
    }

    final int getItemCount() {
        // Returns 0 for both a null list and an empty one.
        return mNews != null && mNews.size() > 0 ? mNews.size() : 0;
    }

    @Override
    public ListAdapter createAdapter(ArrayList newList) {
        return new NewsAdapter(getActivity(), newList);
    }

    @Override
    public void setViewVariables(View view) {
        // do nothing
    }

    @Override
    public void makeRequest() {
        // A null or empty url falls back to the home news feed.
        if (url != null && url.length() > 0) {
            loadRequest(WorkerType.GET_ALL_NEWS, BundleFactory.urlBundle(url));
        } else {
            loadRequest(WorkerType.GET_ALL_NEWS,
                    BundleFactory.urlBundle(getString(R.string.ch_news_home)));
        }
    }

    @Override
    public void onRequestFinishedSuccess(WorkerType type, Bundle resultData) {
        mRefreshLayout.setRefreshing(false);
        // A null result keeps the previous list and adapter; the spinner is stopped either way.
        if (resultData != null) {
            mNews = resultData.getParcelableArrayList("result");
            // mNews holds the same list the adapter shows, so the position given to onItemClick
            // indexes into it.
            setAdapter((ArrayList) mNews);
        }
    }

    @Override
    public void onRequestFinishedError(WorkerType type, Bundle resultData) {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    protected String getScreenName() {
        return getString(R.string.track_news);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (getActivity() != null) {
            // The league title, or "all" when none was given, is sent with the full list and the
            // tapped position, so the detail screen receives the same articles.
            if (!TextUtils.isEmpty(mTitle)) {
                startActivity(ActivityIntents.newsDetailsIntent(getActivity(), mTitle, mNews,
                        position));
            } else {
                startActivity(ActivityIntents.newsDetailsIntent(getActivity(), ALL, mNews, position));
            }
        }
    }
}
