/*
 * Pages through a list of News items passed in the intent, starting at a given position. The
 * extras "news", "index" and "league_name" fill the list, the start index and the public title. A
 * null intent gives an empty list at index 0. The pager gets an adapter only when the list has at
 * least one item; otherwise it stays empty.
 */
package com.galvimex.andcafhub.phone;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.NetcoDataUpActivity;
import com.galvimex.andcafhub.bo.News;
import com.galvimex.andcafhub.data.WorkerType;
import com.galvimex.andcafhub.pager.NewsDetailsPagerAdapter;

import java.util.ArrayList;

public class CafNewsDetailsActivity extends NetcoDataUpActivity {

    private NewsDetailsPagerAdapter mAdapter;
    private ViewPager mPager;
    private ArrayList<News> mNews;
    private int mIndex;

    public String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState, boolean isNewActivity) {
        super.onCreate(savedInstanceState, isNewActivity);

        if (getIntent() != null) {
            if (getIntent().hasExtra("news")) {
                mNews = getIntent().getParcelableArrayListExtra("news");
            }
            if (getIntent().hasExtra("index")) {
                mIndex = getIntent().getIntExtra("index", 0);
            }
            if (getIntent().hasExtra("league_name")) {
                mTitle = getIntent().getStringExtra("league_name");
            }
        } else {
            mNews = new ArrayList<News>();
            mIndex = 0;
        }

        mPager = (ViewPager) findViewById(R.id.pager);

        if (mNews != null && mNews.size() > 0) {
            mAdapter = new NewsDetailsPagerAdapter(getSupportFragmentManager(), mNews);
            mPager.setAdapter(mAdapter);
            // The adapter also serves as the page change listener, so it is told which page is
            // shown.
            mPager.setOnPageChangeListener(mAdapter);
            // Jumps to the requested page without a scroll animation; for example, index 3 opens
            // the fourth item directly.
            mPager.setCurrentItem(mIndex, false);
        }
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.layout_news_details_phone);
    }

    @Override
    public void onRequestFinishedSuccess(WorkerType workerType, Bundle resultData) {

    }

    @Override
    public void onRequestFinishedError(WorkerType workerType, Bundle resultData) {

    }
}
