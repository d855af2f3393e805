/*
 * After the leagues load, the first one is opened in the detail pane so the tablet layout has
 * content. A null or empty list opens detail with a null bundle.
 */
package com.galvimex.andlivegaming.fragments;

import android.os.Bundle;

import com.galvimex.andlivegaming.model.League;
import com.galvimex.andlivegaming.navigation.Navigator;

import java.util.ArrayList;

public class MyLeaguesListTabletFragment extends MyLeaguesListFragment {
	
	@Override
	protected void onDataReceived(ArrayList<League> leagues) {
		if (leagues != null && !leagues.isEmpty()) {
			League firstLeague = leagues.get(0);
			Bundle result = new Bundle();
			result.putParcelable("league", firstLeague);
			Navigator.openLeagueDetail(getActivity(), result);
		} else {
			Navigator.openLeagueDetail(getActivity(), null);
		}
	}
	
}
