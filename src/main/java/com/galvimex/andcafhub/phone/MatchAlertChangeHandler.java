/*
 * Turns an alert choice for one match into a background request on MatchDetailActivity, showing
 * the activity's progress indicator before the request is queued.
 */
package com.galvimex.andcafhub.phone;

import com.galvimex.andcafhub.callbacks.AlertListener;
import com.galvimex.andcafhub.data.WorkerType;
import com.galvimex.andpush.utils.MatchBundles;

final class MatchAlertChangeHandler implements AlertListener {

    final MatchDetailActivity activity;

    MatchAlertChangeHandler(MatchDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAlertUpdate(long matchId, boolean onScreen,
                                    boolean addCalendar, boolean pushNotification) {
        activity.setProgressBarIndeterminateVisibility(true);
        // All three flags false unregisters the match alert with a bundle holding only the match
        // id; any flag true registers it with all three, e.g. onScreen true with the others false
        // still registers. The flags go to createBundle in the order pushNotification,
        // addCalendar, onScreen.
        if (!onScreen && !addCalendar && !pushNotification) {
            activity.loadRequest(WorkerType.UNREGISTER_MATCH_ALERT,
                MatchBundles.createBundle(matchId));
        } else {
            activity.loadRequest(WorkerType.REGISTER_MATCH_ALERT,
                MatchBundles.createBundle(matchId, pushNotification
                    , addCalendar, onScreen));
        }
    }

}
