/*
 * Shows event details in an EventDetailFragment. It answers the navigation providers that fragment
 * may query with intents built by GameConnectIntents: question detail, question stats, profile
 * editing, user profile, and a home route that leads to the login screen. The fragment is
 * installed through setEventDetailFragment, which subclasses can reach because both it and
 * mFragment are protected.
 */
package com.galvimex.andcafhub.phone.gameconnect;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.intents.GameConnectIntents;
import com.galvimex.andcafhub.abstracts.LGNetcoDataActivity;
import com.galvimex.andcafhub.fragments.gameconnect.EventDetailFragment;
import com.galvimex.andlivegaming.navigation.EditUserProfileProvider;
import com.galvimex.andlivegaming.navigation.HomeProvider;
import com.galvimex.andlivegaming.navigation.QuestionDetailProvider;
import com.galvimex.andlivegaming.navigation.QuestionStatsProvider;
import com.galvimex.andlivegaming.navigation.UserProfileProvider;

public class LGEventDetailActivity extends LGNetcoDataActivity implements QuestionDetailProvider,EditUserProfileProvider,HomeProvider,QuestionStatsProvider,UserProfileProvider{

	protected EventDetailFragment mFragment;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setEventDetailFragment();
	}	
	
	/**
	 * Creates the fragment only on first use and reuses it afterwards. The intent extras are
	 * passed as they are, so with no extras the fragment gets null arguments. Each call commits a
	 * replace into R.id.container.
	 */
	protected void setEventDetailFragment(){
		if(mFragment == null){
			mFragment  = new EventDetailFragment();
		}
		mFragment.setArguments(getIntent().getExtras());
		
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.container, mFragment);
		ft.commit();
	}
	
	@Override
	protected void setContentView() {
		setContentView(R.layout.layout_lg_container);		
	}
	
	@Override
	public Intent getQuestionDetailIntent() {
		return GameConnectIntents.lgQuestionIntent(this);
	}
	
	@Override
	public Intent getQuestionStatsIntent() {
		return GameConnectIntents.lgQuestionStatsIntent(this);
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
