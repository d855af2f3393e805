/*
 * Login screen that shows a long toast saying the user was logged out when it is launched with the
 * boolean extra "ALREADY_CONNECTED" set to true. It offers intents to the register and home
 * screens. It also tells the base class to use state 2 on resume and to keep its broadcast
 * receiver disabled.
 */
package com.galvimex.andcafhub.phone.gameconnect;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.intents.GameConnectIntents;
import com.galvimex.andcafhub.abstracts.LGNetcoDataActivity;
import com.galvimex.andlivegaming.navigation.HomeIntentProvider;
import com.galvimex.andlivegaming.navigation.RegisterProvider;

public class LGLoginActivity extends LGNetcoDataActivity implements HomeIntentProvider, RegisterProvider{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A missing extra counts as false, so a plain launch shows no message.
		if(getIntent() != null && getIntent().getBooleanExtra("ALREADY_CONNECTED", false)){
			Toast.makeText(this, R.string.gc_user_logged_out, Toast.LENGTH_LONG).show();
		}
	}
	
	@Override
	protected void setContentView() {
		setContentView(R.layout.layout_lg_login);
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
		return 2;
	}
	
	@Override
	protected boolean getBroadcastReceiverEnable() {
		return false;
	}
	
}
