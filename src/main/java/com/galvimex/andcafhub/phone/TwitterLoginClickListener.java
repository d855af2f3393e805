/*
 * Forwards a tap on the Twitter login control to the activity's startAuthentication, which decides
 * whether the connection screen opens.
 */
package com.galvimex.andcafhub.phone;

import android.view.View;

final class TwitterLoginClickListener implements View.OnClickListener {

    final TwitterActivity activity;

    TwitterLoginClickListener(TwitterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startAuthentication();
    }
}
