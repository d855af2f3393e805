package com.galvimex.andcafhub.pager;

import android.view.View;
import android.widget.AdapterView;

import com.galvimex.andcafhub.phone.InstagramActivity;

/**
 * Handles a tap on a row of the option dialog. It first dismisses that dialog, then opens the
 * share dialog or asks the hosting activity to save the photo.
 */
final class InstagramOptionClickListener implements AdapterView.OnItemClickListener {
    final InstagramPagerAdapter owner;

    InstagramOptionClickListener(InstagramPagerAdapter pagerAdapter) {
        owner = pagerAdapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Dismiss dialog
        owner.optionDialog.dismiss();
        // Row 0 opens the share dialog, and every other row saves the photo. Saving requires the
        // adapter's context to be an InstagramActivity, otherwise the cast throws
        // ClassCastException.
        if (position == 0) {
            if (owner.sharePhotoDialog != null) {
                owner.sharePhotoDialog.show();
            }
        } else {
            ((InstagramActivity) owner.mContext).savePhoto();
        }
    }
}
