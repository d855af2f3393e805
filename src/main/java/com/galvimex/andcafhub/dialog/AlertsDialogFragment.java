/*
 * Shows three alert switches (lineups, events, goals) in a full-width dialog with no title, seeded
 * from the fragment arguments that newInstance stores. Pressing save hands the switches to
 * SaveClickListener, which reports their final states to the host activity and closes the dialog.
 */
package com.galvimex.andcafhub.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.galvimex.andcafhub.R;
import com.galvimex.gsm.model.TeamAlert;

public class AlertsDialogFragment extends DialogFragment {

    public static final String TAG = AlertsDialogFragment.class.getSimpleName();

    private static final String EXTRA_LINEUPS = "extra_lineups";
    private static final String EXTRA_EVENTS = "extra_events";
    private static final String EXTRA_GOALS = "extra_goals";

    /**
     * Stores the initial switch states as arguments, so they survive the framework recreating the
     * fragment.
     */
    public static AlertsDialogFragment newInstance(final boolean lineups, final boolean events, final boolean goals) {
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_LINEUPS, lineups);
        args.putBoolean(EXTRA_EVENTS, events);
        args.putBoolean(EXTRA_GOALS, goals);
        AlertsDialogFragment fragment = new AlertsDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static AlertsDialogFragment newInstance(TeamAlert alert) {
        // Any nonzero value counts as enabled, e.g. a tComp of 2 turns the lineups switch on,
        // while 0 leaves it off.
        boolean lineups = alert.tComp != 0;
        boolean events = alert.tTemp != 0;
        boolean goals = alert.tBut != 0;
        return newInstance(lineups, events, goals);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity());
        // The title feature must be requested before setContentView, or the window throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setFullWidthLayoutParams(dialog);
        dialog.setContentView(R.layout.alerts_dialog_layout);

        // Each row reuses one layout with image, text and switch_button ids, so the switch is
        // looked up inside the row and not in the whole dialog.
        final View lineups = dialog.findViewById(R.id.lineups);
        setupRow(lineups, R.drawable.ic_alerts_lineups, R.string.ch_alerts_lineups);
        final Switch lineupsSwitch = (Switch) lineups.findViewById(R.id.switch_button);
        lineupsSwitch.setChecked(getArguments().getBoolean(EXTRA_LINEUPS));

        final View events = dialog.findViewById(R.id.events);
        setupRow(events, R.drawable.ic_alerts_events, R.string.ch_alerts_events);
        final Switch eventsSwitch = (Switch) events.findViewById(R.id.switch_button);
        eventsSwitch.setChecked(getArguments().getBoolean(EXTRA_EVENTS));

        final View goals = dialog.findViewById(R.id.goals);
        setupRow(goals, R.drawable.ic_alerts_goals, R.string.ch_alerts_goals);
        final Switch goalsSwitch = (Switch) goals.findViewById(R.id.switch_button);
        goalsSwitch.setChecked(getArguments().getBoolean(EXTRA_GOALS));

        final View save = dialog.findViewById(R.id.save);
        // The listener keeps the three switches and reads them only when save is clicked, so only
        // their states at that moment are reported.
        save.setOnClickListener(new SaveClickListener(this, lineupsSwitch, eventsSwitch, goalsSwitch));

        dialog.getWindow().getAttributes().windowAnimations = R.style.InstagramDialogOptionAnimation;

        return dialog;
    }

    /**
     * The row must contain views with the ids image and text.
     */
    private void setupRow(final View row, final int drawableId, final int textId) {
        final ImageView image = (ImageView) row.findViewById(R.id.image);
        image.setImageResource(drawableId);
        final TextView text = (TextView) row.findViewById(R.id.text);
        text.setText(textId);
    }

    private void setFullWidthLayoutParams(Dialog dialog) {
        // Copies the current window attributes first, so only the width and height change: the
        // dialog spans the screen and its height follows the content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}
