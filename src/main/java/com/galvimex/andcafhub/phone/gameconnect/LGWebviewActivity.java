/*
 * Shows a WebviewFragment inside the container layout, replacing whatever fragment the container
 * held.
 */
package com.galvimex.andcafhub.phone.gameconnect;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.LGNetcoDataActivity;
import com.galvimex.andlivegaming.fragments.WebviewFragment;

/**
 * A web page of the game's menu, from the "url" extra.
 */
public class LGWebviewActivity extends LGNetcoDataActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// getStringExtra returns null when the extra is absent, and that null goes to
		// WebviewFragment.getInstance as it is.
		ft.replace(R.id.container, WebviewFragment.getInstance(getIntent().getStringExtra("url")));
		ft.commit();
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.layout_lg_container);
	}
}
