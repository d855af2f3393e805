/*
 * Screen that inflates the same layout_lg_create_league layout as the create-league screen. It
 * closes itself on the up action and defers every other menu item to the base class.
 */
package com.galvimex.andcafhub.phone.gameconnect;

import android.view.MenuItem;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.LGNetcoDataActivity;

public class LGInviteLeagueActivity extends LGNetcoDataActivity{
	 
	@Override
	protected void setContentView() {
		setContentView(R.layout.layout_lg_create_league);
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
