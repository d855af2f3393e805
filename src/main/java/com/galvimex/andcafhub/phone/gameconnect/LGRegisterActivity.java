/*
 * Registration screen built from layout_lg_subscribe that supplies a home intent from
 * GameConnectIntents and a web view intent from ActivityIntents. Request callbacks are left empty,
 * the up action finishes the screen, and other menu items go to the base class. Like the login
 * screen, it returns state 2 to the base class on resume.
 */
package com.galvimex.andcafhub.phone.gameconnect;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.intents.ActivityIntents;
import com.galvimex.andcafhub.intents.GameConnectIntents;
import com.galvimex.andcafhub.abstracts.LGNetcoDataActivity;
import com.galvimex.andcafhub.data.WorkerType;
import com.galvimex.andlivegaming.navigation.HomeIntentProvider;
import com.galvimex.andlivegaming.navigation.WebviewActionProvider;

public class LGRegisterActivity extends LGNetcoDataActivity implements HomeIntentProvider, WebviewActionProvider{ 
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void setContentView() {
		setContentView(R.layout.layout_lg_subscribe);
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
	public Intent getHomeIntent() {
		return GameConnectIntents.lgHomeIntent(this);
	}

	@Override
	public Intent getWebviewAction() {
		// The home screen builds its web view intent straight from LGWebviewActivity, whereas this
		// one comes from ActivityIntents.lgWebviewIntent.
		return ActivityIntents.lgWebviewIntent(this);
	}
	
	@Override
	protected int getOnResumeGameConnectState() {
		return 2;
	}
	
}
