package com.galvimex.andcafhub.pager;

import android.view.View;

/**
 * Click handler for a page's more button that shows the adapter's shared option dialog, and does
 * nothing when that dialog is null.
 */
final class InstagramMoreClickListener implements View.OnClickListener {
    final InstagramPagerAdapter owner;

    InstagramMoreClickListener(InstagramPagerAdapter pagerAdapter) {
        owner = pagerAdapter;
    }

    @Override
    public final void onClick(View v) {
        if (owner.optionDialog != null) {
            owner.optionDialog.show();
        }
    }
}
