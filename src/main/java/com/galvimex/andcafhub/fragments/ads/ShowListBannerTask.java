/*
 * Runnable posted by AdListFragment after either ad load completes; it shows the banner, skipping
 * the step when the layout had no banner and mBanner is therefore null.
 */
package com.galvimex.andcafhub.fragments.ads;

import android.view.View;

final class ShowListBannerTask implements Runnable {
    final AdListFragment adListFragment;

    ShowListBannerTask(AdListFragment adListFragment) {
        this.adListFragment = adListFragment;
    }

    @Override
    public final void run() {
        if (adListFragment.mBanner != null) {
            adListFragment.mBanner.setVisibility(View.VISIBLE);
        }
    }
}
