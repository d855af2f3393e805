/*
 * Lists the ranking for one event and opens a gamer's profile when a row is tapped. The event
 * comes from the "Events" argument in onCreate. Each resume calls refresh, which requests
 * GET_EVENT_RANKING, and an EVENT_RANKING push naming the same event id requests it again. Every
 * reply goes through setData, which fills or updates the adapter. When the list would otherwise be
 * empty, setData shows noResult with a no-result or error message instead.
 */
package com.galvimex.andlivegaming.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.LayoutResources;
import com.galvimex.andlivegaming.ViewIdResources;
import com.galvimex.andlivegaming.abstracts.NetcoDataFragment;
import com.galvimex.andlivegaming.adapters.RankListAdapter;
import com.galvimex.andlivegaming.model.Event;
import com.galvimex.andlivegaming.model.Rank;
import com.galvimex.andlivegaming.data.RequestType;
import com.galvimex.andlivegaming.data.helpers.BundleArgs;
import com.galvimex.andlivegaming.navigation.Navigator;

import java.util.ArrayList;

import org.json.JSONObject;

public class RankingEventFragment extends NetcoDataFragment implements AdapterView.OnItemClickListener {

	protected ListView mList;
	protected Event mEvent;
	protected RankListAdapter mAdapter;
	protected TextView noResult;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		// The event is read before any request; without it refresh can only show the no-result
		// message.
		initialize(getArguments());
		
		registerReceiver();

	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		super.onViewCreated(view, savedInstanceState);

		mList = (ListView) findViewById(ViewIdResources.list);
		// mList must exist in this layout, since it is used here without a null check.
		mList.setOnItemClickListener(this);
		noResult= (TextView)findViewById(ViewIdResources.no_result);
		
		// Attaches an adapter built from data that arrived before this view existed.
		if (mAdapter != null){
			mList.setAdapter(mAdapter);
		}

	}
	
	protected void initialize(Bundle bundle) {
		if (bundle != null) {
			mEvent = (Event) bundle.getParcelable("Events");
		}
	}
	
	/**
	 * Subclasses can override this to supply a different adapter for the same rows.
	 */
	protected RankListAdapter createAdapter(ArrayList<Rank> data) {
		return new RankListAdapter(data);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		refresh();
	}
	
	/**
	 * Returns zero when the list or its adapter is missing, which callers treat as nothing shown
	 * yet.
	 */
	protected int getItemCount() {
		return mList != null && mList.getAdapter() != null ? mList.getAdapter().getCount() : 0;
	}
	
	public void refresh() {
		
		if (getItemCount() == 0) { com.foxykeep.datadroid.c.g.a(getView(), 0); }
		
		
		// Without an event no request is made, and the message appears only if no rows are already
		// shown.
		if(mEvent != null){
			loadRequest(RequestType.GET_EVENT_RANKING,  BundleArgs.createEventIdBundle(mEvent.id));
		}else if (getItemCount() == 0) {
			// Shows "no results" message
			com.foxykeep.datadroid.c.g.a(getView(), 1);
			
			noResult.setVisibility(View.VISIBLE);
			noResult.setText(getResources().getString(ColorResources.no_result));
		}
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
	
		return inflater.inflate(LayoutResources.fragment_ranking_event, container, false);
	}


	@Override
	public void onRequestFinishedSuccess(RequestType requestType, Bundle resultData) {
		switch (requestType) {
			case GET_EVENT_RANKING: { setData(resultData); } break;
		}
	}

	@Override
	public void onRequestFinishedError(RequestType requestType, Bundle resultData) {
		switch (requestType) {
			case GET_EVENT_RANKING: { setData(null); } break;
		}
	}

	/**
	 * The first data creates the adapter and attaches it if the list exists; later data goes to
	 * setData on the same adapter, so the list keeps its instance.
	 */
	protected void setDataItems(ArrayList<Rank> data) {
		if (mAdapter == null) {
			mAdapter = createAdapter(data);
			if (mList != null){
				mList.setAdapter(mAdapter);
			}
		} else {
			mAdapter.setData(data);
		}
	}
	
	/**
	 * An empty reply leaves any existing rows in place, and messages appear only when the list is
	 * empty; for example, with 10 rows showing, an empty result keeps those 10.
	 */
	protected void setData(Bundle resultData){
		if (null != resultData) {
			
			final ArrayList<Rank> result = resultData.getParcelableArrayList("result");
			
			if (result != null && result.size() > 0) {
				setDataItems(result);
	
				com.foxykeep.datadroid.c.g.a(getView(), 1);
				noResult.setVisibility(View.GONE);
			} else if (getItemCount() == 0) {
				// Shows "no results" message
				com.foxykeep.datadroid.c.g.a(getView(), 1);
				
				noResult.setVisibility(View.VISIBLE);
				noResult.setText(getResources().getString(ColorResources.no_result));
			}
			
		} else if (getItemCount() == 0) {
			// Shows error message
			com.foxykeep.datadroid.c.g.a(getView(), 1);
			noResult.setVisibility(View.VISIBLE);
			noResult.setText(getResources().getString(ColorResources.request_error));
		}
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
		// Opens the profile of the ranked gamer in the tapped row, by that gamer's id.
		Rank rank = (Rank) mAdapter.getItem(position);
		Navigator.openUserProfile(getActivity(), BundleArgs.createGamerIdBundle( rank.gamer.id));
		
	}
	
	@Override
	protected void onGamerReceived(String name, JSONObject object) {
		// A push triggers a reload only when its event id names the event shown here.
		if (name.equals("EVENT_RANKING")) {
			
			String event_id = object.optString("event_id");
			
			// The pushed id must be non-empty and equal String.valueOf(mEvent.id), for example
			// event id 42 matches only "42"; the reload then uses that string id.
			if (mEvent != null && event_id.length() > 0 && event_id.equals(String.valueOf(mEvent.id))) {
				com.foxykeep.datadroid.c.g.a(getView(), 0);
				
				if(mEvent!=null) {
					loadRequest(RequestType.GET_EVENT_RANKING, BundleArgs.createEventIdBundle(event_id));
				}
				
			} 
		
		} 
	}
}
