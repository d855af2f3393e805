/*
 * Shows one match in detail: a header row bound through MatchCalendarAdapter and a set of pages
 * with a title indicator, built from the match and competition id in the intent. Match alerts are
 * fetched on creation and again after every register or unregister request, whether it succeeds or
 * fails. They are kept in mAlerts, keyed by id, for the header binding. The match itself is
 * reloaded by GET_BLOCK_MATCH on each resume and by an auto refresh every 30 seconds, and each
 * result replaces mMatch with the entry that has the same id before rebinding.
 */
package com.galvimex.andcafhub.phone;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.NetcoDataUpActivity;
import com.galvimex.andcafhub.adapters.MatchCalendarAdapter;
import com.galvimex.andcafhub.adapters.MatchViewHolder;
import com.galvimex.andcafhub.bo.AlertMatch;
import com.galvimex.andcafhub.callbacks.AlertListener;
import com.galvimex.andcafhub.data.BundleFactory;
import com.galvimex.andcafhub.data.WorkerType;
import com.galvimex.andcafhub.pager.MatchPagerAdapter;
import com.galvimex.gsm.model.Match;
import com.viewpagerindicator.TitlePageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Match's details
 */
public class MatchDetailActivity extends NetcoDataUpActivity {

    private static final String DASH = "-";
    /**
     * 30000 ms, so the competition's match block is refreshed every 30 seconds.
     */
    private static final long REFRESH_PERIOD = 30000L;
    Match mMatch;
    MatchViewHolder matchViewHolder;
    //////////////
    // MEMBERS
    //////////////
    private MatchPagerAdapter mAdapter;
    private TitlePageIndicator mIndicator;
    private ViewPager mPager;
    /**
     * Holds the alert for each match id. It is rebuilt from scratch on every GET_MATCHES_ALERTS
     * result, so alerts that were removed also drop out of the header.
     */
    private Map<Long, AlertMatch> mAlerts = new HashMap<Long, AlertMatch>();
    private int mCompetitionId;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState, boolean containsTeaser) {
        super.onCreate(savedInstanceState, containsTeaser);

        // mMatch is dereferenced just below for the title and the pager. competitionId stays 0
        // when the extra is absent.
        if ((this.getIntent() != null) && (this.getIntent().getExtras() != null)) {
            if (getIntent().getExtras().containsKey("match")) {
                mMatch = getIntent().getParcelableExtra("match");
            }
            if (getIntent().getExtras().containsKey("competitionId")) {
                mCompetitionId = getIntent().getIntExtra("competitionId", 0);
            }
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(mMatch.partAName + DASH + mMatch.partBName);
        }

        matchViewHolder = new MatchViewHolder(findViewById(R.id.item_match));
        matchViewHolder.alertsButton.setOnClickListener(mOnBellClickListner);
        matchViewHolder.saveButton.setOnClickListener(mOnSaveButtonClickListener);

        mAdapter = new MatchPagerAdapter(getSupportFragmentManager(), this, mMatch, mCompetitionId);
        mPager = (ViewPager) findViewById(R.id.viewPager);
        mPager.setAdapter(mAdapter);

        mIndicator = (TitlePageIndicator) findViewById(R.id.indicator);
        mIndicator.setViewPager(mPager);


        loadRequest(WorkerType.GET_MATCHES_ALERTS, new Bundle());

        // Only GET_BLOCK_MATCH is refreshed periodically, using the same competition bundle as
        // onResume.
        addAutoRefresh(BundleFactory.competitionBundle(mCompetitionId), REFRESH_PERIOD, new WorkerType[]{WorkerType.GET_BLOCK_MATCH});
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadRequest(WorkerType.GET_BLOCK_MATCH, BundleFactory.competitionBundle(mCompetitionId));
    }

    /**
     * Back first closes an open alerts box with its animation; only a further press leaves the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (matchViewHolder.alertsBox.getVisibility() == View.VISIBLE) {
            hideAlert();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Does nothing if the box is not visible. Fill-after keeps the slid-out end state once the
     * animation stops.
     */
    public void hideAlert() {
        if (matchViewHolder.alertsBox.getVisibility() == View.VISIBLE) {
            Animation ani = AnimationUtils.loadAnimation(this, R.anim.left_to_right_out);
            ani.setFillAfter(true);
            ani.setAnimationListener(new HideAlertsAnimationListener(this));
            matchViewHolder.alertsBox.startAnimation(ani);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void setContentView() {
        // The window feature must be requested before the content view is set. It enables the
        // indeterminate progress that the callbacks toggle.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(R.layout.layout_match_detail_phone);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onRequestFinishedSuccess(WorkerType worker, Bundle resultData) {

        // Every completion hides the spinner first, whatever the worker was.
        setProgressBarIndeterminateVisibility(false);

        switch (worker) {
            case REGISTER_MATCH_ALERT:
                // Get the list
                loadRequest(WorkerType.GET_MATCHES_ALERTS, new Bundle());
                break;

            case UNREGISTER_MATCH_ALERT:
                // Get the list
                loadRequest(WorkerType.GET_MATCHES_ALERTS, new Bundle());
                break;

            case GET_MATCHES_ALERTS:

                // A null or empty list still clears mAlerts and rebinds, so the header then shows
                // no alerts.
                ArrayList<AlertMatch> alerts = resultData.getParcelableArrayList("result");

                mAlerts.clear();
                if (alerts != null && (alerts.size() > 0)) {
                    for (AlertMatch a : alerts) {
                        mAlerts.put(a.id, a);
                    }
                }

                MatchCalendarAdapter.bindMatch(matchViewHolder, mAlerts, mMatch, this, true);

                break;
            // Looks for the returned match whose id equals mMatch's id. If none matches, mMatch is
            // kept and rebound as it was. For example, a block of ten matches that includes id 42
            // swaps in that fresh copy of match 42.
            case GET_BLOCK_MATCH:
                if (resultData != null) {
                    ArrayList<Match> matches = resultData.getParcelableArrayList("result");
                    for (Match match : matches) {
                        if (match.id == mMatch.id) {
                            mMatch = match;
                            break;
                        }
                    }
                }
                MatchCalendarAdapter.bindMatch(matchViewHolder, mAlerts, mMatch, this, true);
                break;

            default:
                break;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onRequestFinishedError(WorkerType worker, Bundle resultData) {
        // After a failed register or unregister, the spinner is switched back on and the alert
        // list is reloaded. The header is then rebound from whatever that list returns.
        setProgressBarIndeterminateVisibility(false);

        switch (worker) {
            case REGISTER_MATCH_ALERT:
                setProgressBarIndeterminateVisibility(true);
                // Get the list
                loadRequest(WorkerType.GET_MATCHES_ALERTS, new Bundle());
                break;

            case UNREGISTER_MATCH_ALERT:
                setProgressBarIndeterminateVisibility(true);
                // Get the list
                loadRequest(WorkerType.GET_MATCHES_ALERTS, new Bundle());
                break;
            default:
                break;
        }
    }

    private View.OnClickListener mOnBellClickListner = new ShowAlertsClickListener(this);

    private View.OnClickListener mOnSaveButtonClickListener = new SaveAlertsClickListener(this);

    /**
     * Listens for changes in the alerts
     */
    AlertListener mOnAlertsChangedListener = new MatchAlertChangeHandler(this);

}
