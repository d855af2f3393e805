/*
 * Shows a badge screen by placing a new BadgeFragment into the container of a shared layout when
 * the activity is created, and passes the launching intent's extras to it only when they carry a
 * "trophy_id".
 */
package com.galvimex.andcafhub.phone.gameconnect;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.LGNetcoDataActivity;
import com.galvimex.andcafhub.fragments.gameconnect.BadgeFragment;

public class LGBadgeActivity extends LGNetcoDataActivity {

	private BadgeFragment mFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		mFragment = new BadgeFragment();
		// Without a "trophy_id" extra the fragment is committed with no arguments at all, even if
		// other extras were sent.
		if(getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("trophy_id")){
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
