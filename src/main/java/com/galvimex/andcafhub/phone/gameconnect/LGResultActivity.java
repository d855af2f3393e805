/*
 * Shows a result in a ResultFragment placed in the shared container layout. The fragment receives
 * the launching intent's extras only when both "question_id" and "event_id" are present.
 */
package com.galvimex.andcafhub.phone.gameconnect;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.LGNetcoDataActivity;
import com.galvimex.andcafhub.fragments.gameconnect.ResultFragment;

public class LGResultActivity extends LGNetcoDataActivity {
	private ResultFragment mFragment;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		mFragment = new ResultFragment();
		// With just one of the two keys, for example "event_id" alone, the fragment is committed
		// with no arguments at all.
		if(getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("question_id") && getIntent().getExtras().containsKey("event_id")){
			mFragment.setArguments(getIntent().getExtras());
		}
		ft.replace(R.id.container, mFragment);
		ft.commit();
	}
	
	@Override
	protected void setContentView() {
		setContentView(R.layout.layout_lg_container);
	}
}
