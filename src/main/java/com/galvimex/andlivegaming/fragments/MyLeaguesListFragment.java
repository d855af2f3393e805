/*
 * Lists the user's private leagues. Each onResume sends GET_MY_PRIVATE_LEAGUES, the result fills a
 * LeagueAdapter, and tapping a row opens league detail with that league. A menu item starts the
 * create-league intent supplied by a CreateLeagueProvider activity. onDataReceived is an empty
 * hook for subclasses.
 */
package com.galvimex.andlivegaming.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvimex.andlivegaming.LayoutResources;
import com.galvimex.andlivegaming.MenuResources;
import com.galvimex.andlivegaming.StringResources;
import com.galvimex.andlivegaming.ViewIdResources;
import com.galvimex.andlivegaming.abstracts.NetcoDataFragment;
import com.galvimex.andlivegaming.adapters.LeagueAdapter;
import com.galvimex.andlivegaming.model.League;
import com.galvimex.andlivegaming.data.RequestType;
import com.galvimex.andlivegaming.navigation.CreateLeagueProvider;
import com.galvimex.andlivegaming.navigation.Navigator;

import java.util.ArrayList;

public class MyLeaguesListFragment extends NetcoDataFragment  implements AdapterView.OnItemClickListener {
	
	protected TextView noResult;
	protected ListView mList;
	protected LeagueAdapter mAdapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
		// this fragment.
		setHasOptionsMenu(true);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		com.foxykeep.datadroid.c.g.b(this);
		mList = (ListView) findViewById(ViewIdResources.list);
		mList.setOnItemClickListener(this);
		
		// The adapter starts empty and is attached to the list only once setData receives a
		// non-empty list.
		mAdapter = createAdapter();
		noResult = (TextView) findViewById(ViewIdResources.no_result);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		refresh();
	}
	
	/**
	 * The loader is reset only while the adapter is empty, so leagues already on screen stay
	 * visible during a reload. The request is always sent.
	 */
	public void refresh() {
		if(mAdapter == null || mAdapter.getCount() == 0) {
			com.foxykeep.datadroid.c.g.a(getView(), 0);
			View view = getView();
			if (view != null) {
				TextView textView = (TextView) view.findViewById(ViewIdResources.loader_text);
				if (textView != null) {
					textView.setText(null);
				}
				View progressBar = view.findViewById(ViewIdResources.loader_progress);
				if (progressBar != null) {
					progressBar.setVisibility(View.VISIBLE);
				}
				com.foxykeep.datadroid.c.g.a(view, 0);
			}
		}
		loadRequest(RequestType.GET_MY_PRIVATE_LEAGUES, null);
	}
	
	@Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Inflate the menu; this adds items to the action bar if it is present.
		inflater.inflate(MenuResources.my_leagues, menu);
    }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;
		// The item counts as handled even when the activity supplies no intent.
		if (item.getItemId() == ViewIdResources.menu_create_league) {
			Context mActivity = getActivity();
			if (mActivity != null && mActivity instanceof CreateLeagueProvider) {
				Intent createLeagueIntent = ((CreateLeagueProvider) mActivity).getCreateLeagueIntent();
				if (createLeagueIntent != null) {
					mActivity.startActivity(createLeagueIntent);
				}
			}
			result = true;
		} else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}
	
	protected LeagueAdapter createAdapter() {
		return new LeagueAdapter(new ArrayList<League>());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutResources.fragment_my_leagues, container,
                false);
        return view;
	}
	
	@Override
	public void onRequestFinishedSuccess(RequestType requestType, Bundle result) {
		switch (requestType) {
		case GET_MY_PRIVATE_LEAGUES:
			// setData runs before onDataReceived, so a subclass hook sees the list already
			// displayed.
			ArrayList<League> leagues = result.getParcelableArrayList("result");
			setData(leagues);
			onDataReceived(leagues);
			break;
		default:
			break;
		}
	}
	
	protected void onDataReceived(ArrayList<League> leagues) {
		
	}
	
	/**
	 * A null or empty list hides the list and shows the no_private_leagues text. The error path
	 * passes null, so a failed load looks the same as having no leagues.
	 */
	private void setData(ArrayList<League> data) {
		if(getView() != null){
			com.foxykeep.datadroid.c.g.a(getView(), 1);
		}
		if(data!=null && data.size()>0){
			mAdapter.setData(data);
			mList.setAdapter(mAdapter);
			mList.setVisibility(View.VISIBLE);
			noResult.setVisibility(View.GONE);
		} else {
			mList.setVisibility(View.GONE);
			noResult.setVisibility(View.VISIBLE);
			noResult.setText(getResources().getString(StringResources.no_private_leagues));
		}
	}
	
	@Override
	public void onRequestFinishedError(RequestType requestType, Bundle resultData) {
		switch (requestType) {
		case GET_MY_PRIVATE_LEAGUES:
			setData(null);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter's items are cast to League, so it must hold only League objects.
		League league = (League) mAdapter.getItem(position);
		Bundle result = new Bundle();
		result.putParcelable("league", league);
		Navigator.openLeagueDetail(getActivity(), result);
	}
	
}
