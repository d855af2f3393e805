/*
 * Shows the app's main menu as a list built from a string-array resource and opens a screen for
 * the tapped row. Rows are matched by fixed position, so the branches in onItemClick must stay in
 * step with the order of the ch_menu array. The network callbacks inherited from NetcoDataFragment
 * are empty here, and no action bar setup is done.
 */
package com.galvimex.andcafhub.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.NetcoDataFragment;
import com.galvimex.andcafhub.adapters.MenuAdapter;
import com.galvimex.andcafhub.data.WorkerType;
import com.galvimex.andcafhub.intents.ActivityIntents;
import com.galvimex.andcafhub.phone.CGUActivity;
import com.galvimex.andcafhub.phone.SettingActivity;
import com.galvimex.andcafhub.phone.ShareAppActivity;
import com.galvimex.andcafhub.phone.TwitterActivity;

import java.util.Arrays;
import java.util.List;

public class MenuFragment extends NetcoDataFragment implements AdapterView.OnItemClickListener {

	private MenuAdapter mAdapter;
	private ListView mListView;
	/**
	 * Fixed-size list backed by the resource array; this class only reads it.
	 */
	private List<String> menuItems;

	@Override
	protected int getRibbonId() {
		return 0;
	}

	@Override
	protected void setActionBar(ActionBar actionBar) {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fgt_menu, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		mListView = (ListView) findViewById(R.id.listView);
		mListView.setOnItemClickListener(this);

		menuItems = Arrays.asList(getResources().getStringArray(R.array.ch_menu));
		mAdapter = new MenuAdapter(menuItems);

		mListView.setAdapter(mAdapter);
	}

	@Override
	public void onRequestFinishedSuccess(WorkerType type, Bundle data) {
	}

	@Override
	public void onRequestFinishedError(WorkerType type, Bundle data) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle args = new Bundle();
		// If the fragment is detached, getActivity is null and the intents would have no context,
		// so the click is ignored.
		if (getActivity() != null) {
			// Positions 2 and 6 have no branch, and neither do positions past 9, so taps on those
			// rows do nothing.
			if (position == 0) {
				// Both league rows use leagueDetailIntent and differ only in the league_name
				// string they pass.
				args.putString("league_name", getString(R.string.ch_menu_caf_champ));
				startActivity(ActivityIntents.leagueDetailIntent(getActivity(), args));
			} else if (position == 1) {
				args.putString("league_name", getString(R.string.ch_menu_caf_confed));
				startActivity(ActivityIntents.leagueDetailIntent(getActivity(), args));
			} else if (position == 3) {
				// Each Facebook row passes a page address from resources under URL_FACEBOOK to
				// facebookPageIntent.
				args.putString("URL_FACEBOOK",
						getString(R.string.ch_facebook_champion_league));
				startActivity(ActivityIntents.facebookPageIntent(getActivity(), args));
			} else if (position == 4) {
				args.putString("URL_FACEBOOK",
						getString(R.string.ch_facebook_confederation_cup));
				startActivity(ActivityIntents.facebookPageIntent(getActivity(), args));
			} else if (position == 5) {
				// The Twitter, settings, share and terms rows open their activities directly, with
				// no extras.
				startActivity(new Intent(getActivity(), TwitterActivity.class));
			} else if (position == 7) {
				startActivity(new Intent(getActivity(), SettingActivity.class));
			} else if (position == 8) {
				startActivity(new Intent(getActivity(), ShareAppActivity.class));
			} else if (position == 9) {
				startActivity(new Intent(getActivity(), CGUActivity.class));
			}
		}
	}

	@Override
	protected String getScreenName() {
		return getString(R.string.track_menu);
	}
}
