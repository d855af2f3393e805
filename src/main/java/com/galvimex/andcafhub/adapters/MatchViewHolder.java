/*
 * Caches the views of one match row so bindMatch can fill them without repeated lookups, and
 * carries the row's CountDownTimer. The adapter stores the holder as the row's tag and as the tag
 * of its bell and save buttons. The click listeners use it to reach the alerts box, its checkboxes
 * and, through the box's tag, the Match.
 */
package com.galvimex.andcafhub.adapters;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.views.CircularCountdown;
import com.galvimex.asyncimageview.AsyncImageView;
import com.galvimex.utils.EvenRelativeLayout;

public final class MatchViewHolder {

    public EvenRelativeLayout root;
    public TextView team1Name;
    public TextView team2Name;
    public TextView team1Score;
    public TextView team2Score;
    public ViewSwitcher alertSwitcher;
    public CircularCountdown progressTimer;
    public ImageView alertsButton;
    public TextView competitionTime;
    public TextView status;
    public View alertsBox;
    public CheckBox lineupsCheckBox;
    public CheckBox eventsCheckBox;
    public CheckBox goalsCheckBox;
    public Button saveButton;
    public AsyncImageView team1Logo;
    public AsyncImageView team2Logo;
    /**
     * Null until bindMatch starts a timer for a live match; bindMatch cancels an existing timer
     * before replacing it.
     */
    public CountDownTimer countdownTimer;

    /**
     * Looks up each view by id once. The casts require the match layout to use these view types,
     * and an id absent from the layout leaves its field null.
     */
    public MatchViewHolder(View view) {
        root = (EvenRelativeLayout) view.findViewById(R.id.root);
        team1Name = (TextView) view.findViewById(R.id.team1_name);
        team2Name = (TextView) view.findViewById(R.id.team2_name);
        team1Score = (TextView) view.findViewById(R.id.team1_score);
        team2Score = (TextView) view.findViewById(R.id.team2_score);
        team1Logo = (AsyncImageView) view.findViewById(R.id.team1_logo);
        team2Logo = (AsyncImageView) view.findViewById(R.id.team2_logo);
        alertSwitcher = (ViewSwitcher) view.findViewById(R.id.alertSwitcher);
        progressTimer = (CircularCountdown) view.findViewById(R.id.progressTimer);
        alertsButton = (ImageView) view.findViewById(R.id.alertsMatch);
        competitionTime = (TextView) view.findViewById(R.id.competition_time);
        status = (TextView) view.findViewById(R.id.statusMatch);
        alertsBox = view.findViewById(R.id.alerts_box);
        lineupsCheckBox = (CheckBox) view.findViewById(R.id.switchLineups);
        eventsCheckBox = (CheckBox) view.findViewById(R.id.switchEvents);
        goalsCheckBox = (CheckBox) view.findViewById(R.id.switchGoals);
        saveButton = (Button) view.findViewById(R.id.save);
    }
}
