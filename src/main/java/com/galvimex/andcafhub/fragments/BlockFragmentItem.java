/*
 * Shows one match card inside the match carousel and keeps its alert bell in step with the user's
 * registered match alerts. The factory stores the match, an enable flag and the competition in the
 * arguments, and onCreate reads them back. onViewCreated wires the card's click listeners and asks
 * for the alert list. onRequestFinishedSuccess then rebuilds the alert map and rebinds the card
 * through MatchCalendarAdapter.bindMatch. Register and unregister requests are followed by a fresh
 * alert fetch whether they succeed or fail, so the card is redrawn from the server's list after
 * every change.
 */
package com.galvimex.andcafhub.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.NetcoDataChildFragment;
import com.galvimex.andcafhub.adapters.MatchCalendarAdapter;
import com.galvimex.andcafhub.adapters.MatchViewHolder;
import com.galvimex.andcafhub.bo.AlertMatch;
import com.galvimex.andcafhub.bo.Competition;
import com.galvimex.andcafhub.callbacks.AlertListener;
import com.galvimex.andcafhub.data.WorkerType;
import com.galvimex.gsm.model.Match;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BlockFragmentItem extends NetcoDataChildFragment {

    /**
     * Argument key for the enable flag. The match and competition use the literal keys "match" and
     * "competition", which onCreate must read with the same spelling.
     */
    private static final String IS_ENABLE = "isEnable";

    Match mMatch;
    Competition mCompetition;
    private boolean mIsEnable;
    /**
     * Alerts keyed by AlertMatch.id. The map is rebuilt from scratch on each GET_MATCHES_ALERTS
     * result and handed to bindMatch along with the match.
     */
    private Map<Long, AlertMatch> mAlerts = new HashMap<Long, AlertMatch>();

    MatchViewHolder matchViewHolder;

    /**
     * Each of the three listener objects receives this fragment, so it can act on the fragment's
     * state; they are attached to views in onViewCreated.
     */
    private View.OnClickListener mOnBellClickListner = new ShowAlertClickListener(this);
    private View.OnClickListener mOnSaveButtonClickListener = new AlertsSaveClickListener(this);
    AlertListener mOnAlertsChangedListener = new AlertsChangedListener(this);

    public static Fragment newInstance(Match item, boolean isEnable, Competition competition) {
        BlockFragmentItem pagerFragment = new BlockFragmentItem();
        Bundle bundle = new Bundle();
        bundle.putParcelable("match", item);
        bundle.putBoolean(IS_ENABLE, isEnable);
        bundle.putParcelable("competition", competition);
        pagerFragment.setArguments(bundle);
        return pagerFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            if (getArguments().containsKey("match")) {
                mMatch = getArguments().getParcelable("match");
            }
            if (getArguments().containsKey(IS_ENABLE)) {
                // This line runs only when the key is present, so the true default here is never
                // used; without the key, mIsEnable keeps its field default of false.
                mIsEnable = getArguments().getBoolean(IS_ENABLE, true);
            }
            if (getArguments().containsKey("competition")) {
                mCompetition = getArguments().getParcelable("competition");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fgt_block_match_carousel_item, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The whole card opens match details only when enabled; a disabled card still has its bell
        // and save buttons wired below.
        if (mIsEnable) {
            view.setOnClickListener(new MatchDetailClickListener(this));
        }
        // matchViewHolder is first set here, so hideAlert and the alert result handler must not
        // run before the view exists.
        matchViewHolder = new MatchViewHolder(findViewById(R.id.item_match));
        matchViewHolder.alertsButton.setOnClickListener(mOnBellClickListner);
        matchViewHolder.saveButton.setOnClickListener(mOnSaveButtonClickListener);

        // Initial alert fetch; the card is first bound when this result arrives.
        loadRequest(WorkerType.GET_MATCHES_ALERTS, new Bundle());
    }

    public void hideAlert() {
        // Animates out only an alert box that is visible; calling it while the box is hidden does
        // nothing.
        if (matchViewHolder.alertsBox.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.left_to_right_out);
            // Keeps the box at the animation's end position instead of snapping back; the listener
            // receives this fragment for the end of the animation.
            animation.setFillAfter(true);
            animation.setAnimationListener(new HideAlertAnimationListener(this));
            matchViewHolder.alertsBox.startAnimation(animation);
        }
    }

    @Override
    public void onRequestFinishedSuccess(WorkerType type, Bundle resultData) {
        switch (type) {
            // After registering, alerts are fetched again so the bell reflects the server's new
            // list.
            case REGISTER_MATCH_ALERT:
                loadRequest(WorkerType.GET_MATCHES_ALERTS, new Bundle());
                break;
            case UNREGISTER_MATCH_ALERT:
                loadRequest(WorkerType.GET_MATCHES_ALERTS, new Bundle());
                break;
            case GET_MATCHES_ALERTS:
                ArrayList<AlertMatch> alerts = resultData
                        .getParcelableArrayList("result");
                // Clearing first drops alerts the server no longer returns. A null or empty result
                // leaves the map empty and the card is still rebound. If two alerts share an id,
                // the later one replaces the earlier.
                mAlerts.clear();
                if (alerts != null && alerts.size() > 0) {
                    for (AlertMatch alert : alerts) {
                        mAlerts.put(alert.id, alert);
                    }
                }
                MatchCalendarAdapter.bindMatch(matchViewHolder, mAlerts, mMatch, getActivity(),
                        mIsEnable);
                break;
        }
    }

    @Override
    public void onRequestFinishedError(WorkerType type, Bundle resultData) {
        // A failed register or unregister also triggers a re-fetch, so the card is redrawn from
        // the current server list after a failure too.
        switch (type) {
            case REGISTER_MATCH_ALERT:
                loadRequest(WorkerType.GET_MATCHES_ALERTS, new Bundle());
                break;
            case UNREGISTER_MATCH_ALERT:
                loadRequest(WorkerType.GET_MATCHES_ALERTS, new Bundle());
                break;
        }
    }
}
