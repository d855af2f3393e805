/*
 * Runnable posted by AdFragment after a banner load completes; it makes the fragment's banner
 * visible and does nothing when mBanner is null.
 */
package com.galvimex.andcafhub.fragments.ads;

import android.view.View;

final class ShowBannerTask implements Runnable {
    final AdFragment adFragment;

    ShowBannerTask(AdFragment adFragment) {
        this.adFragment = adFragment;
    }

    @Override
    public final void run() {
        if (adFragment.mBanner != null) {
            adFragment.mBanner.setVisibility(View.VISIBLE);
        }
    }
}
