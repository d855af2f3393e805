/*
 * Sends the alert choices for the displayed match to the activity's alert listener and then hides
 * the alerts panel. By position, the lineups, events and goals boxes fill the onScreen,
 * addCalendar and pushNotification arguments of onAlertUpdate.
 */
package com.galvimex.andcafhub.phone;

import android.view.View;

final class SaveAlertsClickListener implements View.OnClickListener {

    final MatchDetailActivity activity;

    SaveAlertsClickListener(MatchDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // get selected alerts
        activity.mOnAlertsChangedListener.onAlertUpdate(
            activity.mMatch.id,
            activity.matchViewHolder.lineupsCheckBox
                .isChecked(),
            activity.matchViewHolder.eventsCheckBox
                .isChecked(),
            activity.matchViewHolder.goalsCheckBox
                .isChecked());
        activity.hideAlert();
    }
}
