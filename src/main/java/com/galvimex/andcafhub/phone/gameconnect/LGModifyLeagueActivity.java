/*
 * Hosts a ModifyLeagueFragment for editing a league and attaches the launching intent's extras to
 * it only when they hold a "league" entry; otherwise the fragment starts with no arguments. The up
 * action finishes the activity, and any other menu item goes to the base class.
 */
package com.galvimex.andcafhub.phone.gameconnect;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.LGNetcoDataActivity;
import com.galvimex.andcafhub.fragments.gameconnect.ModifyLeagueFragment;

public class LGModifyLeagueActivity extends LGNetcoDataActivity {
	private ModifyLeagueFragment mFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		mFragment = new ModifyLeagueFragment();
		if(getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("league")){
			mFragment.setArguments(getIntent().getExtras());
		}
		ft.replace(R.id.container, mFragment);
		ft.commit();
	}

	/**
	 * The layout must provide R.id.container, the target of the replace committed in onCreate.
	 */
	@Override
	protected void setContentView() {
		setContentView(R.layout.layout_lg_container);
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
