/*
 * Shows statistics for a question in a QuestionStatsFragment, attaching the intent extras only
 * when they include "question", and offers intents to the register and home screens. Each resume
 * hook schedules a delayed status post through the base class, and onPause removes it, so a post
 * scheduled on resume is cancelled when the screen pauses.
 */
package com.galvimex.andcafhub.phone.gameconnect;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.intents.GameConnectIntents;
import com.galvimex.andcafhub.abstracts.LGNetcoDataActivity;
import com.galvimex.andlivegaming.navigation.HomeIntentProvider;
import com.galvimex.andlivegaming.navigation.RegisterProvider;
import com.galvimex.andlivegaming.fragments.QuestionStatsFragment;

public class LGQuestionStatsActivity extends LGNetcoDataActivity implements HomeIntentProvider, RegisterProvider{

	private QuestionStatsFragment mFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		mFragment = new QuestionStatsFragment();
		if(getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("question")){
			mFragment.setArguments(getIntent().getExtras());
		}
		ft.replace(R.id.container, mFragment);
		ft.commit();
	}
	
	@Override
	protected void setContentView() {
		setContentView(R.layout.layout_lg_container);
	}
	
	@Override
	public Intent getRegisterIntent() {
		return GameConnectIntents.lgRegisterIntent(this);
	}
	
	@Override
	public Intent getHomeIntent() {
		return GameConnectIntents.lgHomeIntent(this);
	}
	
	@Override
	protected int getOnResumeGameConnectState() {
		// Called for its side effect as well as its return value: postDelayedStatus(0) schedules
		// the status post that onPause later removes.
		postDelayedStatus(0);
		return 1;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		removePostDelayedStatus();
	}
	
}
