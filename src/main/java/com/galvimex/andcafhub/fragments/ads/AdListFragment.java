/*
 * List-based counterpart of the ad fragment: it inflates the ad layout, requests a banner when the
 * layout holds one, and always requests an interstitial. Both requests pass this fragment as the
 * response handler, so either load completing calls adLoadingCompleted, which posts
 * ShowListBannerTask to mHandler to reveal the banner. mHandler is created in onAttach, which
 * precedes onViewCreated and so any request, and onDestroy releases both ad views before the
 * superclass.
 */
package com.galvimex.andcafhub.fragments.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.NetcoListFragment;
import com.smartadserver.android.library.SASBannerView;
import com.smartadserver.android.library.SASInterstitialView;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.ui.SASAdView.AdResponseHandler;

public abstract class AdListFragment extends NetcoListFragment implements AdResponseHandler {

    protected Context mAppContext;
    protected Resources mResources;
    protected Handler mHandler;
    protected SASBannerView mBanner;
    protected SASInterstitialView mInterstitialView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mAppContext = activity.getApplicationContext();
        mResources = mAppContext.getResources();
        mHandler = new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_ad_phone, container, false);
    }

    @Override
    public void onDestroy() {
        if (mBanner != null) {
            mBanner.onDestroy();
        }
        if (mInterstitialView != null) {
            mInterstitialView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Find SASAdView in the layout
        mBanner = (SASBannerView) view.findViewById(R.id.banner);
        // A null banner means the layout lacks the banner id; the interstitial is still requested
        // below.
        if (mBanner != null) {
            mBanner.loadAd(getSiteIdBanner(), getPageIdBanner(), getFormatIdBanner(), true, "", this);
        }

        mInterstitialView = new SASInterstitialView(getActivity());
        // Unlike the banner, this request is unconditional and uses this handler, so an
        // interstitial that finishes loading also triggers the banner-showing task.
        mInterstitialView.loadAd(getSiteIdIntersitial(), getPageIdIntersitial(), getFormatIdIntersitial(), true, "", this);
    }

    protected abstract int getSiteIdBanner();

    protected abstract String getPageIdBanner();

    protected abstract int getFormatIdBanner();

    protected abstract int getSiteIdIntersitial();

    protected abstract String getPageIdIntersitial();

    protected abstract int getFormatIdIntersitial();

    @Override
    public void adLoadingCompleted(SASAdElement adElement) {
        // Posting defers the visibility change to the thread whose looper mHandler bound to in
        // onAttach.
        mHandler.post(new ShowListBannerTask(this));
    }

    @Override
    public void adLoadingFailed(Exception e) {
        // In case of ad loading failure
    }
}
