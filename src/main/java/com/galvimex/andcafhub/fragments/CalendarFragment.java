/*
 * Lists a competition's matches grouped by month, opens a match detail screen on tap and marks the
 * matches that carry alerts. The matches come from the fragment arguments and are never reloaded.
 * Alerts are fetched from a worker on every resume, stored by match id in mAlerts and pushed into
 * the adapter. Every register or unregister result, success or failure, leads to a new alert fetch
 * instead of a local edit. The adapter is given mOnAlertsChangedListener, which wraps this
 * fragment.
 */
package com.galvimex.andcafhub.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.NetcoDataFragment;
import com.galvimex.andcafhub.adapters.MatchCalendarAdapter;
import com.galvimex.andcafhub.bo.AlertMatch;
import com.galvimex.andcafhub.bo.GroupMatchesByMonth;
import com.galvimex.andcafhub.callbacks.AlertListener;
import com.galvimex.andcafhub.data.WorkerType;
import com.galvimex.andcafhub.intents.ActivityIntents;
import com.galvimex.gsm.model.Match;
import com.galvimex.utils.HeaderSectionSimpleListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CalendarFragment extends NetcoDataFragment implements AdapterView.OnItemClickListener {

    /**
     * These are the argument keys written by newInstance and read back in onCreate, and both sides
     * use only these constants.
     */
    private final static String GROUP_MATCHES_BY_MONTH = "groupMatchesByMonth";
    private final static String IS_MATCH_ITEM_ENABLE = "mIsMatchIteamEnable";
    private final static String COMPETITION_ID = "competitionID";

    MatchCalendarAdapter mAdapter;
    HeaderSectionSimpleListView mListView;
    /**
     * Rebuilt from scratch on each GET_MATCHES_ALERTS result, where a later alert with a duplicate
     * id replaces the earlier one. The same map instance is handed to the adapter every time.
     */
    Map<Long, AlertMatch> mAlerts = new HashMap<>();
    private GroupMatchesByMonth mGroupMatchesByMonth;
    private boolean mIsMatchIteamEnable;
    public SwipeRefreshLayout mRefreshLayout;
    private int mCompetitionId;

    /**
     * Built at field initialisation, so it already exists when onViewCreated passes it to the
     * adapter.
     */
    private AlertListener mOnAlertsChangedListener = new CalendarAlertListener(this);

    public static CalendarFragment newInstance(GroupMatchesByMonth groupMatchesByMonth, boolean isMatchItemEnable,
                                               int competitionID) {

        Bundle bundle = new Bundle();
        // Without groups the bundle stays empty, so the flag and competition id are dropped as
        // well. onCreate then keeps false and 0 for them.
        if (groupMatchesByMonth != null) {
            bundle.putParcelable(GROUP_MATCHES_BY_MONTH, groupMatchesByMonth);
            bundle.putBoolean(IS_MATCH_ITEM_ENABLE, isMatchItemEnable);
            bundle.putInt(COMPETITION_ID, competitionID);
        }
        final CalendarFragment fragment = new CalendarFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each key is checked separately, so a missing entry leaves its field at the default:
        // null, false or 0.
        if (getArguments() != null) {
            if (getArguments().containsKey(GROUP_MATCHES_BY_MONTH)) {
                mGroupMatchesByMonth = getArguments().getParcelable(GROUP_MATCHES_BY_MONTH);
            }
            if (getArguments().containsKey(IS_MATCH_ITEM_ENABLE)) {
                mIsMatchIteamEnable = getArguments().getBoolean(IS_MATCH_ITEM_ENABLE);
            }
            if (getArguments().containsKey(COMPETITION_ID)) {
                mCompetitionId = getArguments().getInt(COMPETITION_ID);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fgt_calendar, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mListView = (HeaderSectionSimpleListView) findViewById(R.id.list);
        mAdapter = new MatchCalendarAdapter(getActivity(), mOnAlertsChangedListener, mIsMatchIteamEnable);
        // The groups may be null here when the fragment was created without them.
        mAdapter.setGroups(mGroupMatchesByMonth);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(new CalendarScrollListener(this));

        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        // Pull-to-refresh starts disabled, so CalendarRefreshListener can only fire once the
        // layout is enabled elsewhere.
        mRefreshLayout.setEnabled(false);
        mRefreshLayout.setColorScheme(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mRefreshLayout.setOnRefreshListener(new CalendarRefreshListener(this));
        mListView.setOnScrollListener(new CalendarScrollVisibilityListener(this));
    }

    private void updateUI() {
        mListView.setSelection(mAdapter.getLivePosition());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so alerts changed while the fragment was paused are reloaded when
        // it returns.
        loadRequest(WorkerType.GET_MATCHES_ALERTS, new Bundle());
    }

    @Override
    protected int getRibbonId() {
        return 0;
    }

    @Override
    protected void setActionBar(ActionBar actionBar) {
        // The calendar leaves the action bar unchanged
    }

    @Override
    public void onRequestFinishedSuccess(WorkerType type, Bundle results) {
        // The refresh spinner and the activity progress indicator are cleared for every request
        // type, including types no case below handles.
        mRefreshLayout.setRefreshing(false);
        if (getActivity() != null) {
            getActivity().setProgressBarIndeterminateVisibility(Boolean.FALSE);
        }

        switch (type) {
            case GET_MATCHES_ALERTS:
                // A missing "result" list counts as no alerts, which clears mAlerts instead of
                // keeping stale entries.
                ArrayList<AlertMatch> matches = results.getParcelableArrayList("result");
                if (matches == null) {
                    matches = new ArrayList<>();
                }
                mAlerts.clear();
                for (AlertMatch match : matches) {
                    mAlerts.put(match.id, match);
                }
                mAdapter.setAlerts(mAlerts);
                break;
            // After a register or unregister, the whole alert set is fetched again rather than
            // mAlerts being edited here.
            case REGISTER_MATCH_ALERT:
                loadRequest(WorkerType.GET_MATCHES_ALERTS, new Bundle());
                break;
            case UNREGISTER_MATCH_ALERT:
                loadRequest(WorkerType.GET_MATCHES_ALERTS, new Bundle());
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFinishedError(WorkerType type, Bundle results) {
        mRefreshLayout.setRefreshing(false);
        if (getActivity() != null) {
            getActivity().setProgressBarIndeterminateVisibility(Boolean.FALSE);
        }

        switch (type) {
            // On a failed register or unregister, the indicator cleared above is turned back on
            // while the alerts reload. The adapter then shows the freshly fetched list.
            case REGISTER_MATCH_ALERT:
                if (getActivity() != null) {
                    getActivity().setProgressBarIndeterminateVisibility(Boolean.TRUE);
                }
                loadRequest(WorkerType.GET_MATCHES_ALERTS, new Bundle());
                break;
            case UNREGISTER_MATCH_ALERT:
                if (getActivity() != null) {
                    getActivity().setProgressBarIndeterminateVisibility(Boolean.TRUE);
                }
                loadRequest(WorkerType.GET_MATCHES_ALERTS, new Bundle());
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // A tap is ignored when no groups were supplied or when no activity is attached to start
        // the detail screen from.
        if (mGroupMatchesByMonth == null || getActivity() == null) {
            return;
        }

        // View type 0 is a section header
        if (mAdapter.getItemViewType(position) != 0) {
            // Any non-header position is cast to Match. The detail intent gets that match and
            // mCompetitionId, which is 0 when no id was passed.
            Match match = (Match) mAdapter.getItem(position);

            Bundle bundle = new Bundle();
            bundle.putParcelable("match", match);
            bundle.putInt("competitionId", mCompetitionId);
            startActivity(ActivityIntents.matchDetailIntent(getActivity(), bundle));
        }
    }
}
