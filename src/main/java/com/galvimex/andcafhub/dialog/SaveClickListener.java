/*
 * Save-button handler for AlertsDialogFragment. It sends the three switch states to the hosting
 * activity, if that activity implements MatchAlertsListener, and then dismisses the dialog.
 */
package com.galvimex.andcafhub.dialog;

import android.view.View;
import android.widget.Switch;

final class SaveClickListener implements View.OnClickListener {

    final AlertsDialogFragment fragment;
    final Switch lineupsSwitch;
    final Switch eventsSwitch;
    final Switch goalsSwitch;

    SaveClickListener(final AlertsDialogFragment fragment,
                      final Switch lineupsSwitch, final Switch eventsSwitch,
                      final Switch goalsSwitch) {
        this.fragment = fragment;
        this.lineupsSwitch = lineupsSwitch;
        this.eventsSwitch = eventsSwitch;
        this.goalsSwitch = goalsSwitch;
    }

    @Override
    public final void onClick(View v) {
        // Passes lineups, events and goals in that order; a host that is not a listener receives
        // nothing, but the dialog still closes.
        if (fragment.getActivity() instanceof MatchAlertsListener) {
            ((MatchAlertsListener) fragment.getActivity()).onMatchesAlertsChange(
                    lineupsSwitch.isChecked(),
                    eventsSwitch.isChecked(),
                    goalsSwitch.isChecked()
            );
        }
        fragment.dismiss();
    }
}
