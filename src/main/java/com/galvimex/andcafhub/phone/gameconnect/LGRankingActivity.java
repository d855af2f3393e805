/*
 * Ranking screen built from layout_lg_ranking that supplies intents for editing the profile,
 * opening a user profile and going home to the login screen. All three intents come from
 * GameConnectIntents, and the activity adds no lifecycle logic of its own.
 */
package com.galvimex.andcafhub.phone.gameconnect;

import android.app.ProgressDialog;
import android.content.Intent;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.intents.GameConnectIntents;
import com.galvimex.andcafhub.abstracts.LGNetcoDataActivity;
import com.galvimex.andlivegaming.navigation.EditUserProfileProvider;
import com.galvimex.andlivegaming.navigation.HomeProvider;
import com.galvimex.andlivegaming.navigation.UserProfileProvider;

public class LGRankingActivity extends LGNetcoDataActivity implements EditUserProfileProvider, HomeProvider, UserProfileProvider{
	
	protected ProgressDialog mDialog;
	
	@Override
	protected void setContentView() {
		setContentView(R.layout.layout_lg_ranking);
	}
	
	@Override
	public Intent getEditUserProfileIntent() {
		return GameConnectIntents.lgEditProfileIntent(this);
	}
	
	@Override
	public Intent getUserProfileIntent() {
		return GameConnectIntents.lgUserProfileIntent(this);
	}
	
	@Override
	public Intent getHome() {
		return GameConnectIntents.lgLoginIntent(this);
	}
}
