/*
 * Base fragment that inflates a layout holding an optional banner and, once its view exists,
 * requests a banner and possibly an interstitial ad using ids supplied by subclasses. The banner
 * request names this fragment as its response handler, so a completed load arrives in
 * adLoadingCompleted, which posts a ShowBannerTask to mHandler to make the banner visible.
 * onAttach must run before any ad completes, since it creates mHandler, and onDestroy releases
 * both ad views before the superclass tears down.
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
import com.galvimex.andcafhub.abstracts.NetcoDataFragment;
import com.galvimex.andcafhub.fragments.CafFragment;
import com.smartadserver.android.library.SASBannerView;
import com.smartadserver.android.library.SASInterstitialView;
import com.smartadserver.android.library.model.SASAdElement;
import com.smartadserver.android.library.ui.SASAdView.AdResponseHandler;

public abstract class AdFragment extends NetcoDataFragment implements AdResponseHandler {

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
        // The no-argument Handler binds to the looper of the thread calling onAttach, and each
        // posted ShowBannerTask later runs on that thread.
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
        // findViewById returns null when the inflated layout has no banner id, and then no banner
        // request is made.
        if (mBanner != null) {
            mBanner.loadAd(getSiteIdBanner(), getPageIdBanner(), getFormatIdBanner(), true, "", this);
        }

        mInterstitialView = new SASInterstitialView(getActivity());
        // The interstitial is requested only for CafFragment instances that report isVisible at
        // this point, and with a null handler, so its completion never reaches adLoadingCompleted.
        if (mInterstitialView != null && this instanceof CafFragment && isVisible()) {
            mInterstitialView.loadAd(getSiteIdIntersitial(), getPageIdIntersitial(), getFormatIdIntersitial(), true, "", null);
        }
    }

    protected abstract int getSiteIdBanner();

    protected abstract String getPageIdBanner();

    protected abstract int getFormatIdBanner();

    protected abstract int getSiteIdIntersitial();

    protected abstract String getPageIdIntersitial();

    protected abstract int getFormatIdIntersitial();

    @Override
    public void adLoadingCompleted(SASAdElement adElement) {
        mHandler.post(new ShowBannerTask(this));
    }

    @Override
    public void adLoadingFailed(Exception e) {
        // In case of ad loading failure
    }
}
