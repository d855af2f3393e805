/*
 * Shows the push settings screen: a list whose rows come from the ch_settings string array and are
 * rendered by PushSettingAdapter with the activity as context. Row clicks are registered but go to
 * an empty method, and the network callbacks do nothing, so this class itself reacts to no row
 * taps or requests.
 */
package com.galvimex.andcafhub.fragments;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.NetcoDataFragment;
import com.galvimex.andcafhub.adapters.PushSettingAdapter;
import com.galvimex.andcafhub.data.WorkerType;

import java.util.ArrayList;
import java.util.Arrays;

public class SettingFragment extends NetcoDataFragment implements AdapterView.OnItemClickListener {

	private PushSettingAdapter mAdapter;
	private ListView mListView;
	private ArrayList<String> settingItems;

	@Override
	protected int getRibbonId() {
		return 0;
	}

	@Override
	protected void setActionBar(ActionBar actionBar) {
		// Of the fragments here, only this one sets an action bar title; the menu and share
		// screens leave the bar untouched.
		actionBar.setTitle(getString(R.string.ch_menu_settings));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fgt_setting, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		mListView = (ListView) findViewById(R.id.listView);
		mListView.setOnItemClickListener(this);
		// Copying into an ArrayList gives a resizable list, unlike the fixed-size view that
		// Arrays.asList returns over the array.
		settingItems = new ArrayList<String>(
				Arrays.asList(getResources().getStringArray(R.array.ch_settings)));
		// The adapter is handed both the activity and the copied list.
		mAdapter = new PushSettingAdapter(getActivity(), settingItems);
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
	}

	@Override
	protected String getScreenName() {
		return getString(R.string.track_settings);
	}
}
