package com.galvimex.andcafhub.pager;

import android.view.View;
import android.widget.AdapterView;

import com.galvimex.andcafhub.phone.InstagramActivity;

/**
 * Handles a tap on a row of the share dialog. It dismisses the dialog, then passes the row
 * position to InstagramActivity.sharePhoto. The adapter's context must be an InstagramActivity, or
 * the cast fails.
 */
final class InstagramShareClickListener implements AdapterView.OnItemClickListener {
    final InstagramPagerAdapter owner;

    InstagramShareClickListener(InstagramPagerAdapter pagerAdapter) {
        owner = pagerAdapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        owner.sharePhotoDialog.dismiss();
        ((InstagramActivity) owner.mContext).sharePhoto(position);

    }
}
