/*
 * Hosts an EditProfileFragment for profile editing and relays the results of activities back to
 * that fragment. The fragment is created anew in onCreate and receives the intent extras only when
 * they include "name". Request callbacks from the base class are ignored here, and the up action
 * simply finishes. The home route clears the application's notifications before pointing back to
 * the login screen.
 */
package com.galvimex.andcafhub.phone.gameconnect;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import com.galvimex.andcafhub.NetcoApplication;
import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.intents.GameConnectIntents;
import com.galvimex.andcafhub.abstracts.LGNetcoDataActivity;
import com.galvimex.andcafhub.data.WorkerType;
import com.galvimex.andcafhub.fragments.gameconnect.EditProfileFragment;
import com.galvimex.andlivegaming.navigation.HomeProvider;

public class LGEditProfileActivity extends LGNetcoDataActivity implements HomeProvider{

	private EditProfileFragment mFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		mFragment = new EditProfileFragment();
		// A missing "name" key leaves the fragment without arguments, even if other extras were
		// sent.
		if(getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("name")){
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
	public void onRequestFinishedSuccess(WorkerType type, Bundle arguments) {
	}

	@Override
	public void onRequestFinishedError(WorkerType type, Bundle arguments) {
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result is forwarded after super, so the base class sees it first; this relies on
		// mFragment having been set in onCreate.
		mFragment.activityResult(requestCode, resultCode, data);
	}
	
	@Override
	public Intent getHome() {
		((NetcoApplication)this.getApplicationContext()).clearNotifications();
		return GameConnectIntents.lgLoginIntent(this);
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
}
