/*
 * Question screen whose QuestionFragment is declared in layout_lg_question rather than added in
 * code. It offers an intent to the question stats screen and returns state 1 to the base class on
 * resume.
 */
package com.galvimex.andcafhub.phone.gameconnect;

import android.content.Intent;
import android.os.Bundle;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.intents.GameConnectIntents;
import com.galvimex.andcafhub.abstracts.LGNetcoDataActivity;
import com.galvimex.andlivegaming.navigation.QuestionStatsProvider;
import com.galvimex.andlivegaming.fragments.QuestionFragment;

public class LGQuestionActivity extends LGNetcoDataActivity implements QuestionStatsProvider{
	private QuestionFragment mFragment;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The lookup by R.id.questionFragment needs that layout to be in place already; if
		// initializeFromIntent reports false, the activity finishes right away.
		mFragment = (QuestionFragment) getSupportFragmentManager().findFragmentById(R.id.questionFragment);
		boolean initialized = mFragment.initializeFromIntent(getIntent());
		if(!initialized){
			finish();
		}
	}
	
	@Override
	protected void setContentView() {
		setContentView(R.layout.layout_lg_question);
	}
	
	@Override
	public Intent getQuestionStatsIntent() {
		return GameConnectIntents.lgQuestionStatsIntent(this);
	}
	
	@Override
	protected int getOnResumeGameConnectState() {
		return 1;
	}
}
