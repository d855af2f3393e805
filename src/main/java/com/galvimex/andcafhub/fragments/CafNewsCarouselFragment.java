/*
 * Shows a swipeable carousel of at most three news items fetched from the ch_news_home URL, with a
 * view that opens the full list. onViewCreated binds an empty list to the pager adapter and the
 * indicator. onResume calls refresh to issue a GET_ALL_NEWS request, and onRequestFinishedSuccess
 * hands the first three results to the adapter. A page click opens the details screen with the
 * whole fetched list and the clicked position.
 */
package com.galvimex.andcafhub.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.foxykeep.datadroid.c.g;
import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.NetcoDataChildFragment;
import com.galvimex.andcafhub.abstracts.PagerClickListener;
import com.galvimex.andcafhub.bo.News;
import com.galvimex.andcafhub.data.BundleFactory;
import com.galvimex.andcafhub.data.WorkerType;
import com.galvimex.andcafhub.intents.ActivityIntents;
import com.galvimex.andcafhub.pager.NewsPagerAdapter;
import com.galvimex.andcafhub.views.ScalePageTransformer;
import com.galvimex.utils.carousel.CarouselRatioViewPager;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class CafNewsCarouselFragment extends NetcoDataChildFragment implements PagerClickListener {

    private static final String ALL = "all";

    private CarouselRatioViewPager mPager;
    private CirclePageIndicator mCirclePageIndicator;
    /**
     * Holds every fetched item, not just the pages shown. It is replaced by each reply's "result"
     * list, so it is null when that key is missing.
     */
    private ArrayList<News> mNews;
    private NewsPagerAdapter mPagerAdapter;

    public static Fragment newInstance() {
        return new CafNewsCarouselFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_caf_carousel_news, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mNews = new ArrayList<News>();

        mPager = (CarouselRatioViewPager) findViewById(R.id.viewPager);
        // Keeps two pages on each side of the current one built, so with the three-item cap every
        // page stays in memory.
        mPager.setOffscreenPageLimit(2);
        mPager.setPageTransformer(false, new ScalePageTransformer());
        mPagerAdapter = new NewsPagerAdapter(getChildFragmentManager(), mNews);
        mPager.setAdapter(mPagerAdapter);

        mCirclePageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        mCirclePageIndicator.setViewPager(mPager);

        findViewById(R.id.all_news).setOnClickListener(new NewsCarouselClickListener2(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen fetches the news again even when items
        // are already shown.
        refresh();
    }

    private void refresh() {
        // g.c is called only while nothing has been loaded yet; a refetch over existing items
        // skips it.
        if (getItemCount() == 0) {
            g.c(this);
        }
        loadRequest(WorkerType.GET_ALL_NEWS, BundleFactory.urlBundle(getString(R.string.ch_news_home)));
    }
    private int getItemCount() {
        // A null list and an empty list both count as 0.
        return mNews != null && mNews.size() > 0 ? mNews.size() : 0;
    }

    @Override
    public void onRequestFinishedError(WorkerType workerType, Bundle data) {
        // A failed request shows the "no results" page, as an empty answer does.
        g.a(this);
    }

    @Override
    public void OnItemPagerClickedListener(int position) {
        // Copies the full list, so the details screen gets every fetched item. The carousel pages
        // are the list's first three, so a pager position of 0 to 2 points at the same item. For
        // example, with 7 items fetched, tapping the third page passes all 7 and position 2.
        startActivity(ActivityIntents.newsDetailsIntent(getActivity(), ALL, new ArrayList<News>(mNews), position));
    }

    @Override
    public void onRequestFinishedSuccess(WorkerType workerType, Bundle data) {
        switch (workerType) {
            case GET_ALL_NEWS:
                if (data != null) {
                    mNews = data.getParcelableArrayList("result");
                    if (mNews != null && mNews.size() > 0) {
                        g.b(this);
                        // Caps the carousel at three pages: with 7 results the adapter gets
                        // subList(0, 3), items 0 to 2, while mNews keeps all 7 for the click
                        // handler.
                        if (mNews.size() > 3) {
                            mPagerAdapter.setNews(mNews.subList(0, 3));
                        } else {
                            mPagerAdapter.setNews(mNews);
                        }
                    } else {
                        g.a(this);
                    }
                } else {
                    g.a(this);
                }
                break;

            default:
        }

    }
}
