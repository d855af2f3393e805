/*
 * Main game screen: installs a HomePhoneFragment and acts as the navigation hub that hands out
 * intents for ranking, event detail, league stats, profile editing, a web view, badges and the
 * login screen. A broadcast receiver created in the constructor is registered for
 * "gameconnect.FINISH_ACTIVITIES" in onCreate and unregistered in onDestroy, so the two calls stay
 * paired over the activity's life. Several hooks of the base class are overridden with fixed
 * values, and app registration is delegated to the NetcoApplication instance.
 */
package com.galvimex.andcafhub.phone.gameconnect;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.galvimex.andcafhub.NetcoApplication;
import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.intents.GameConnectIntents;
import com.galvimex.andcafhub.abstracts.LGNetcoDataActivity;
import com.galvimex.andcafhub.data.WorkerType;
import com.galvimex.andcafhub.fragments.gameconnect.HomePhoneFragment;
import com.galvimex.andlivegaming.navigation.BadgeInterfaceProvider;
import com.galvimex.andlivegaming.navigation.EditUserProfileProvider;
import com.galvimex.andlivegaming.navigation.EventDetailProvider;
import com.galvimex.andlivegaming.navigation.HomeProvider;
import com.galvimex.andlivegaming.navigation.MyLeaguesStatsProvider;
import com.galvimex.andlivegaming.navigation.RankingProvider;
import com.galvimex.andlivegaming.navigation.NetcoAppRegistrar;
import com.galvimex.andlivegaming.navigation.WebviewActionProvider;

public class LGHomeActivity extends LGNetcoDataActivity implements EventDetailProvider, RankingProvider, MyLeaguesStatsProvider, EditUserProfileProvider, WebviewActionProvider, HomeProvider, BadgeInterfaceProvider, NetcoAppRegistrar{

	private HomePhoneFragment mFragment;
	
	/**
	 * Package-private and set once in the constructor; onCreate and onDestroy both use this same
	 * instance.
	 */
	BroadcastReceiver receiver;
	
	public LGHomeActivity() {
		super();
		receiver  = new FinishActivitiesReceiver(this);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("gameconnect.FINISH_ACTIVITIES");
		registerReceiver(receiver, intentFilter);
		
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		mFragment = new HomePhoneFragment();
		Bundle bundle = new Bundle();
		// The fragment's arguments are built here and ignore the launching intent, so extras sent
		// to this activity never reach the fragment.
		bundle.putString("provider_name", "gsm");
		
		mFragment.setArguments(bundle);
		ft.replace(R.id.container, mFragment);
		ft.commit();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		if(receiver != null){
			unregisterReceiver(receiver);
		}
	}
	
	@Override
	protected void setContentView() {
		setContentView(R.layout.layout_lg_home);
	}
	
	@Override
	public void onRequestFinishedSuccess(WorkerType type, Bundle arguments) {

	}

	@Override
	public void onRequestFinishedError(WorkerType type, Bundle arguments) {

	}
	
	@Override
	public Intent getRankingIntent() {
		// The ranking, league stats and web view intents are built directly from activity classes
		// in this package; the others come from GameConnectIntents.
		return new Intent(this, LGRankingActivity.class);
	}
	
	@Override
	public Intent getEventDetailIntent() {
		return GameConnectIntents.lgEventDetailIntent(this);
	}
	
	@Override
	public Intent getMyLeaguesStatsIntent() {
		return new Intent(this, LGMyLeaguesActivity.class);
	}
	
	@Override
	protected int getOnResumeGameConnectState() {
		// Returns 0 to the base class, whereas the login and register screens return 2 and the
		// question screens return 1.
		return 0;
	}
	
	@Override
	public Intent getEditUserProfileIntent() {
		return GameConnectIntents.lgEditProfileIntent(this);
	}
	
	@Override
	public Intent getWebviewAction() {
		return new Intent(this, LGWebviewActivity.class);
	}
	
	@Override
	public Intent getHome() {
		return GameConnectIntents.lgLoginIntent(this);
	}
	
	@Override
	public Intent getBadgeInterfaceIntent() {
		return GameConnectIntents.lgBadgeIntent(this);
	}
	
	@Override
	protected boolean getShutFayeDown() {
		return false;
	}
	
	@Override
	public void registerNetcoApp() {
		((NetcoApplication)this.getApplicationContext()).registerNetcoApp();
	}
}
