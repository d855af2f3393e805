/*
 * Shows the match calendar of one competition as tabbed pages and lets the user set match alerts
 * for it. onCreate picks the competition id from the league name extra, reads the saved alert
 * flags and calls refresh, which loads GET_CALENDAR_RESULTS. The success callback fills the pager
 * and collects match ids. Changing alerts in the dialog saves the flags and then sends
 * REGISTER_ALL_MATCHES_ALERTS with those ids; the success of that request reloads the calendar and
 * redraws the bell icon.
 */
package com.galvimex.andcafhub.phone;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.NetcoDataUpActivity;
import com.galvimex.andcafhub.bo.GroupMatchesByMonth;
import com.galvimex.andcafhub.data.BundleFactory;
import com.galvimex.andcafhub.data.WorkerType;
import com.galvimex.andcafhub.dialog.AlertsDialogFragment;
import com.galvimex.andcafhub.dialog.MatchAlertsListener;
import com.galvimex.andcafhub.pager.CalendarPagerAdapter;
import com.galvimex.andcafhub.views.PagerSlidingTabStrip;

import java.util.ArrayList;

public class CalendarActivity extends NetcoDataUpActivity implements MatchAlertsListener {

	private CalendarPagerAdapter mAdapter;

	private ArrayList<GroupMatchesByMonth> listGroupMatchesByMonth;

	private ViewPager mPager;

	private PagerSlidingTabStrip mTabs;

	/**
	 * Stays 0 when the activity starts without a league_name extra, and that 0 is then used in the
	 * preference keys and the request.
	 */
	private int mCompetitionId;

	private String mTitle = "";

	private boolean mLineups = true;

	private boolean mEvents = true;

	private boolean mGoals = true;

	private ArrayList<Long> ids;

	@Override
	protected void onCreate(Bundle savedInstanceState, boolean isNewActivity) {
		super.onCreate(savedInstanceState, isNewActivity);

		// Check if we come from League Page to get correct competition id
		if (getIntent() != null && getIntent().getExtras() != null
				&& getIntent().getExtras().containsKey("league_name")) {
			mTitle = getIntent().getStringExtra("league_name");
			// The title is compared with the menu strings. The nation and champions titles each
			// get their own id, and any other title falls back to cc_id_gsm.
			if (TextUtils.equals(mTitle, getString(R.string.ch_menu_caf_nation))) {
				mCompetitionId = getResources().getInteger(R.integer.nq_id_gsm);
			} else if (TextUtils.equals(mTitle, getString(R.string.ch_menu_caf_champ))) {
				mCompetitionId = getResources().getInteger(R.integer.cl_id_gsm);
			} else {
				mCompetitionId = getResources().getInteger(R.integer.cc_id_gsm);
			}
		}

		SharedPreferences prefs = getSharedPreferences("PREFS", Context.MODE_PRIVATE);
		// Flags are stored per competition, e.g. "lineups0" for id 0. A missing key reads as
		// false, which replaces the true defaults of the fields.
		mLineups = prefs.getBoolean("lineups" + mCompetitionId, false);
		mEvents = prefs.getBoolean("events" + mCompetitionId, false);
		mGoals = prefs.getBoolean("goals" + mCompetitionId, false);

		mPager = (ViewPager) findViewById(R.id.viewPager);

		mTabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		mTabs.setTabBackground(R.drawable.bg_sliding_tab_strip);

		ids = new ArrayList<Long>();

		listGroupMatchesByMonth = new ArrayList<GroupMatchesByMonth>();

		refresh();
	}

	@Override
	protected void setContentView() {
		// The window feature must be requested before the layout is set, as Android requires. It
		// provides the indeterminate progress that the request callbacks turn on and off.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.layout_calendar_phone);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	public void refresh() {

		if (mAdapter == null || mAdapter.getCount() == 0) {
			com.foxykeep.datadroid.c.g.a(this, 0);
		}
		// Any earlier calendar request is invalidated before a new one is loaded. The competition
		// id is passed as a long under CompetitionId.
		invalidateRequest(WorkerType.GET_CALENDAR_RESULTS);
		Bundle bundle = new Bundle();
		bundle.putLong("CompetitionId", (long) mCompetitionId);
		loadRequest(WorkerType.GET_CALENDAR_RESULTS, bundle);
	}

	@Override
	public void onRequestFinishedSuccess(WorkerType workerType, Bundle resultData) {
		setProgressBarIndeterminateVisibility(false);
		switch (workerType) {
		case GET_CALENDAR_RESULTS:
			if (resultData != null) {
				// The list is rebuilt on each result. The "allmatches" group, when present,
				// becomes the first page, and the "result" groups follow it.
				listGroupMatchesByMonth.clear();
				GroupMatchesByMonth allMatchesGP = resultData.getParcelable("allmatches");
				if (allMatchesGP != null) {
					listGroupMatchesByMonth.add(allMatchesGP);
				}
				ArrayList<GroupMatchesByMonth> list = resultData.getParcelableArrayList("result");
				if (list != null) {
					listGroupMatchesByMonth.addAll(list);
				}
				if (listGroupMatchesByMonth != null && listGroupMatchesByMonth.size() > 0) {
					// The adapter's boolean argument is false only for the nation competition
					// title.
					if (TextUtils.equals(mTitle, getString(R.string.ch_menu_caf_nation))) {
						mAdapter = new CalendarPagerAdapter(getSupportFragmentManager(), listGroupMatchesByMonth,
								false, mCompetitionId);
					} else {
						mAdapter = new CalendarPagerAdapter(getSupportFragmentManager(), listGroupMatchesByMonth,
								true, mCompetitionId);
					}
					mPager.setAdapter(mAdapter);
					mTabs.setViewPager(mPager);
					com.foxykeep.datadroid.c.g.a(this, 1);
					ArrayList<String> matchids = resultData.getStringArrayList("match");
					if (ids != null && matchids.size() > 0) {
						for (String s : matchids) {
							// Each match id arrives as a string and is parsed to a long; a
							// non-numeric string makes Long.valueOf throw NumberFormatException.
							// These ids are what onMatchesAlertsChange registers.
							ids.add(Long.valueOf(s));
						}
					}
				} else {
					com.foxykeep.datadroid.c.g.a(this, getString(R.string.ch_home_no_data));
				}
			} else {
				com.foxykeep.datadroid.c.g.a(this, getString(R.string.ch_home_no_data));
			}
			break;
		case REGISTER_ALL_MATCHES_ALERTS:
			// Once alerts are registered, the calendar is reloaded and the menu is invalidated so
			// onCreateOptionsMenu redraws the bell with the new flags.
			refresh();
			invalidateOptionsMenu();
			break;
		default:
			break;
		}
	}

	@Override
	public void onRequestFinishedError(WorkerType workerType, Bundle resultData) {
		setProgressBarIndeterminateVisibility(false);
		switch (workerType) {
		case GET_CALENDAR_RESULTS:
			com.foxykeep.datadroid.c.g.a(this, getString(R.string.ch_home_no_data));
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = new MenuInflater(this);
		inflater.inflate(R.menu.menu_calendar_matches, menu);

		// The bell shows as activated when any of the three flags is set. For example, lineups
		// alone gives the activated icon, and no flags gives the disabled one.
		int icon = (mEvents | mGoals | mLineups) ? R.drawable.ic_bell_activated : R.drawable.ic_bell_disabled;
		menu.findItem(R.id.alerts_menu).setIcon(icon);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = super.onOptionsItemSelected(item);
		// The alerts item is handled only when the base class did not consume the click. The base
		// result is returned either way.
		if (!result) {
			switch (item.getItemId()) {
			case R.id.alerts_menu:
				AlertsDialogFragment
						.newInstance(mLineups, mEvents, mGoals).show(getSupportFragmentManager(),
								AlertsDialogFragment.TAG);
				break;
			default:
				break;
			}
		}
		return result;
	}

	@Override
	public void onMatchesAlertsChange(boolean lineups, boolean events, boolean goals) {
		mLineups = lineups;
		mEvents = events;
		mGoals = goals;

		final int competitionId = mCompetitionId;
		final boolean active_lineups = mLineups;
		final boolean active_events = mEvents;
		final boolean active_goals = mGoals;

		// Store locally first
		SharedPreferences prefs = getSharedPreferences("PREFS", Context.MODE_PRIVATE);
		Editor editor = prefs.edit();
		// The flags are saved per competition with commit, which writes synchronously, before the
		// registration request is sent.
		editor.putBoolean("lineups" + competitionId, active_lineups);
		editor.putBoolean("events" + competitionId, active_events);
		editor.putBoolean("goals" + competitionId, active_goals);
		editor.commit();
		setProgressBarIndeterminateVisibility(true);
		// Then register the alerts for the matches
		loadRequest(WorkerType.REGISTER_ALL_MATCHES_ALERTS,
				BundleFactory.teamsCompetitionBundle(ids, mCompetitionId, mGoals, mEvents, mLineups));

	}
}
