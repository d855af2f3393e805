/*
 * Handles a tap on the connect control of InstagramActivity by switching the activity's view
 * switcher to child 1 and opening the connection fragment.
 */
package com.galvimex.andcafhub.phone;

import android.view.View;
import android.widget.Toast;

import com.galvimex.andcafhub.R;

final class InstagramConnectClickListener implements View.OnClickListener {

    final InstagramActivity activity;

    InstagramConnectClickListener(InstagramActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // When com.foxykeep.datadroid.c.g.k returns false for the activity, only the
        // ch_twitter_not_connected toast is shown and the view stays where it was.
        if (!com.foxykeep.datadroid.c.g.k(activity)) {
            Toast.makeText(activity,
                        activity.getString(R.string.ch_twitter_not_connected),
                        Toast.LENGTH_SHORT)
                        .show();
        } else {
            activity.mViewSwitcher.setDisplayedChild(1);
            activity.displayFragmentConnexion();
        }
    }
}
