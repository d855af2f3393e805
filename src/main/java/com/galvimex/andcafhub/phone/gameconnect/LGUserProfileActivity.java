/*
 * Puts a UserSoccerProfileFragment into the container layout and gives it the activity's intent
 * extras, unchanged, as its arguments. The three provider methods build the intents for an event
 * detail, the badge screen and home through GameConnectIntents, with this activity as the context.
 */
package com.galvimex.andcafhub.phone.gameconnect;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.LGNetcoDataActivity;
import com.galvimex.andcafhub.intents.GameConnectIntents;
import com.galvimex.andlivegaming.fragments.soccer.UserSoccerProfileFragment;
import com.galvimex.andlivegaming.navigation.BadgeInterfaceProvider;
import com.galvimex.andlivegaming.navigation.EventDetailProvider;
import com.galvimex.andlivegaming.navigation.HomeProvider;

/**
 * Another gamer's profile: his past events and badges, from the "gc_gamer_id" extra.
 */
public class LGUserProfileActivity extends LGNetcoDataActivity implements EventDetailProvider, BadgeInterfaceProvider, HomeProvider {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		UserSoccerProfileFragment fragment = new UserSoccerProfileFragment();
		// getExtras() is null when the intent carries no extras, and the fragment then gets null
		// arguments.
		fragment.setArguments(getIntent().getExtras());
		ft.replace(R.id.container, fragment);
		ft.commit();
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.layout_lg_container);
	}

	@Override
	public Intent getEventDetailIntent() {
		return GameConnectIntents.lgEventDetailIntent(this);
	}

	@Override
	public Intent getBadgeInterfaceIntent() {
		return GameConnectIntents.lgBadgeIntent(this);
	}

	@Override
	public Intent getHome() {
		// For these screens, home is the login intent.
		return GameConnectIntents.lgLoginIntent(this);
	}
}
