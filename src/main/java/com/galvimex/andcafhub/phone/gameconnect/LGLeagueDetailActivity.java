/*
 * Shows one league in a LeagueSoccerDetailFragment, hands out intents for modifying the league and
 * viewing user profiles, and applies a new league name coming back from another activity. The
 * fragment receives the intent extras only when they contain "league", such as the bundle
 * forwarded by LGMyLeaguesActivity.goToLeagueDetail.
 */
package com.galvimex.andcafhub.phone.gameconnect;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.intents.GameConnectIntents;
import com.galvimex.andcafhub.abstracts.LGNetcoDataActivity;
import com.galvimex.andlivegaming.navigation.ModifyLeagueProvider;
import com.galvimex.andlivegaming.navigation.UserProfileProvider;
import com.galvimex.andlivegaming.fragments.soccer.LeagueSoccerDetailFragment;

public class LGLeagueDetailActivity extends LGNetcoDataActivity implements ModifyLeagueProvider, UserProfileProvider{

	private LeagueSoccerDetailFragment mFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		mFragment = new LeagueSoccerDetailFragment();
		if(getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("league")){
			mFragment.setArguments(getIntent().getExtras());
		}
		ft.replace(R.id.container, mFragment);
		ft.commit();
	}
	
	@Override
	protected void setContentView() {
		setContentView(R.layout.layout_lg_league_detail);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    boolean onOptionsItemSelected = true;
		
	    if (item.getItemId() == android.R.id.home) {
	        finish();
	    } else {
	    	onOptionsItemSelected = super.onOptionsItemSelected(item);
	    } 
	    return onOptionsItemSelected;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the pair requestCode 1 with resultCode 11 is handled; any other result is dropped,
		// and the base class is not called.
		if(requestCode == 1
				&& resultCode == 11){
			String string = data.getExtras().getString("name");
			// When the returned extras hold "name", its value is pushed into the fragment with
			// setLeagueName; for example, a result carrying the name "Friday Cup" retitles the
			// league shown.
			if(data.getExtras() != null && data.getExtras().containsKey("name")){
				mFragment.setLeagueName(data.getExtras().getString("name"));
			}
		}
	}
	
	@Override
	public Intent getModifyLeagueIntent() {
		return GameConnectIntents.lgModifyLeagueIntent(this);
	}
	
	@Override
	public Intent getUserProfileIntent() {
		return GameConnectIntents.lgUserProfileIntent(this);
	}
}
