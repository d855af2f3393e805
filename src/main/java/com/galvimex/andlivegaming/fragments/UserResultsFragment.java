/*
 * Base for a user results screen whose pages come from the subclass's createViewPagerAdapter.
 * onViewCreated finds the pager, and initPager sets the adapter, binds the page indicator and
 * applies CenterScalePageTransformer. Both request callbacks are empty, so request results have no
 * effect here.
 */
package com.galvimex.andlivegaming.fragments;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.andlivegaming.R;
import com.galvimex.andlivegaming.abstracts.NetcoDataFragment;
import com.galvimex.andlivegaming.data.RequestType;
import com.galvimex.andlivegaming.ui.CenterScalePageTransformer;

public abstract class UserResultsFragment extends NetcoDataFragment {

    protected ViewPager mViewPager;

    protected abstract PagerAdapter createViewPagerAdapter();
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        com.foxykeep.datadroid.c.g.b(this);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        initPager(mViewPager);
    }

    /**
     * The adapter is set first so the indicator binds to a pager that already has its pages; the
     * layout needs a view with id indicator.
     */
    protected void initPager(ViewPager viewPager) {
        viewPager.setAdapter(createViewPagerAdapter());
        com.viewpagerindicator.PageIndicator indicator = (com.viewpagerindicator.PageIndicator) findViewById(R.id.indicator);
        indicator.setViewPager(viewPager);
        CenterScalePageTransformer.attach(viewPager);
    }
    
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_results, container, false);
    }

    public void onRequestFinishedSuccess(RequestType requestType, Bundle resultData) {
    }

    public void onRequestFinishedError(RequestType requestType, Bundle resultData) {
    }
}
