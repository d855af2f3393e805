/*
 * Lists the user's leagues through layout_lg_my_leagues and routes the actions that content
 * requests. Creating a league opens LGCreateLeagueActivity, modifying a league uses an intent from
 * GameConnectIntents, and choosing a league starts LGLeagueDetailActivity. Request callbacks and
 * removeLeague do nothing here, and the up action finishes the screen.
 */
package com.galvimex.andcafhub.phone.gameconnect;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.intents.GameConnectIntents;
import com.galvimex.andcafhub.abstracts.LGNetcoDataActivity;
import com.galvimex.andcafhub.data.WorkerType;
import com.galvimex.andlivegaming.navigation.CreateLeagueProvider;
import com.galvimex.andlivegaming.navigation.LeagueDetailNavigator;
import com.galvimex.andlivegaming.navigation.ModifyLeagueProvider;

public class LGMyLeaguesActivity extends LGNetcoDataActivity implements CreateLeagueProvider, LeagueDetailNavigator, ModifyLeagueProvider{
	 
	@Override
	protected void setContentView() {
		setContentView(R.layout.layout_lg_my_leagues);
	}
	
	@Override
	public void onRequestFinishedSuccess(WorkerType type, Bundle arguments) {
	}

	@Override
	public void onRequestFinishedError(WorkerType type, Bundle arguments) {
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
	public Intent getCreateLeagueIntent() {
		return new Intent(this, LGCreateLeagueActivity.class);
	}
	
	@Override
	public void removeLeague() {
	}
	
	@Override
	public Intent getModifyLeagueIntent() {
		return GameConnectIntents.lgModifyLeagueIntent(this);
	}
	
	@Override
	public void goToLeagueDetail(Bundle bundle) {
		Intent intent = new Intent(this, LGLeagueDetailActivity.class);
		// A null bundle starts the detail screen with no extras; that screen then builds its
		// fragment without arguments because it finds no "league" key.
		if(bundle != null){
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}
}
