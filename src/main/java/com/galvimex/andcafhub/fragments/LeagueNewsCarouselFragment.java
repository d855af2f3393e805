/*
 * Shows a league's news in a CarouselRatioViewPager with a CirclePageIndicator and a clickable
 * all_news view. Each onResume calls refresh, which requests GET_ALL_NEWS from one of three URL
 * resources chosen by the "league_name" argument. The success callback keeps the whole result in
 * mNews but gives the NewsPagerAdapter at most its first three items. Tapping a page starts the
 * activity from ActivityIntents.newsDetailsIntent with the full list and the tapped position.
 * g.c(this) is called before a request when no news are held, g.b(this) when news arrive and
 * g.a(this) when none do.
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
import com.galvimex.utils.AlphaTextView;
import com.galvimex.utils.carousel.CarouselRatioViewPager;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class LeagueNewsCarouselFragment extends NetcoDataChildFragment implements PagerClickListener {

    private CarouselRatioViewPager mPager;
    private NewsPagerAdapter mPagerAdapter;
    private CirclePageIndicator mCirclePageIndicator;
    private AlphaTextView mTextView;

    /**
     * Empty unless the "league_name" argument is present; newInstance sets no arguments, so
     * refresh then takes its last branch.
     */
    String mTitle = "";

    public static Fragment newInstance() {
        return new LeagueNewsCarouselFragment();
    }

    @Override
    public void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        if (getArguments() != null && getArguments().containsKey("league_name")) {
            mTitle = getArguments().getString("league_name");
        }
    }

    /**
     * Whole list from the latest successful request, or null if the result bundle had no "result"
     * entry.
     */
    private ArrayList<News> mNews;

    @Override
    public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState) {
        return pInflater.inflate(R.layout.fgt_caf_carousel_news, pContainer, false);
    }

    @Override
    public void onViewCreated(View pView, Bundle pSavedInstanceState) {
        super.onViewCreated(pView, pSavedInstanceState);

        // A fresh empty list for each view, so getItemCount is 0 on the first refresh; this same
        // object goes to the adapter.
        mNews = new ArrayList<>();

        mPager =
                (CarouselRatioViewPager) pView.findViewById(R.id.viewPager);
        mPager.setPageTransformer(false, new ScalePageTransformer());
        mPagerAdapter = new NewsPagerAdapter(getChildFragmentManager(), mNews);
        mPager.setAdapter(mPagerAdapter);

        mCirclePageIndicator = (CirclePageIndicator) pView.findViewById(R.id.indicator);
        mCirclePageIndicator.setViewPager(mPager);

        mTextView = (AlphaTextView) findViewById(R.id.all_news_text);
        mTextView.setText(getString(R.string.ch_competition_header_more_news));

        findViewById(R.id.all_news).setOnClickListener(new NewsCarouselClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the screen requests the news again.
        refresh();
    }

    private void refresh() {
        // Skipped when news are already held, so a reload over a filled carousel doesn't call
        // g.c(this).
        if (getItemCount() == 0) {
            g.c(this);
        }
        // The title is matched case-insensitively against the menu labels; e.g. an empty title
        // matches neither and loads the ch_news_cl URL.
        if (mTitle.equalsIgnoreCase(getString(R.string.ch_menu_caf_nation))) {
            loadRequest(WorkerType.GET_ALL_NEWS, BundleFactory.urlBundle(getString(R.string.ch_news_nq)));
        } else if (mTitle.equalsIgnoreCase(getString(R.string.ch_menu_caf_confed))) {
            loadRequest(WorkerType.GET_ALL_NEWS, BundleFactory.urlBundle(getString(R.string.ch_news_cc)));
        } else {
            loadRequest(WorkerType.GET_ALL_NEWS, BundleFactory.urlBundle(getString(R.string.ch_news_cl)));
        }
    }

    private int getItemCount() {
        return mNews != null && mNews.size() > 0 ? mNews.size() : 0;
    }

    @Override
    public void OnItemPagerClickedListener(int position) {
        // Carousel page i is item i of mNews because the adapter is given the head of the list, so
        // the full list goes out with the same position.
        if (getActivity() != null) {
            startActivity(ActivityIntents.newsDetailsIntent(getActivity(), mTitle, new ArrayList<News>(mNews), position));
        }
    }

    @Override
    public void onRequestFinishedSuccess(WorkerType pWorkerType, Bundle pResultData) {
        switch (pWorkerType) {
            case GET_ALL_NEWS:
                if (pResultData != null) {
                    // Replaces the mNews reference, so the empty list given to the adapter in
                    // onViewCreated is not updated; setNews below carries the new data.
                    mNews = pResultData.getParcelableArrayList("result");
                    if (mNews != null && mNews.size() > 0) {
                        g.b(this);
                        // the carousel shows at most the first three news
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
        }
    }

    @Override
    public void onRequestFinishedError(WorkerType pWorkerType, Bundle pResultData) {
    }

}
