/*
 * Hosts a FacebookPageFragment in the container layout and lets the back key walk back through the
 * fragment's page history before the activity closes. The fragment is either created once with the
 * intent extras as arguments or taken back from the fragment manager. In both cases mFragment is
 * set, so onKeyDown can use it. The window gets indeterminate progress before its layout is set.
 */
package com.galvimex.andcafhub.phone;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.Window;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.NetcoDataUpActivity;
import com.galvimex.andcafhub.data.WorkerType;
import com.galvimex.andcafhub.fragments.FacebookPageFragment;

public class FacebookPageActivity extends NetcoDataUpActivity {

	private FacebookPageFragment mFragment;
	private static final String FACEBOOK_PAGE = "FacebookPage";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// The fragment is committed with the FACEBOOK_PAGE tag, so a restored fragment is found
		// here and reused instead of being replaced.
		if (getSupportFragmentManager().findFragmentByTag(FACEBOOK_PAGE) == null) {
			mFragment = new FacebookPageFragment();
			if ((getIntent() != null && getIntent().getExtras() != null)) {
				mFragment.setArguments(getIntent().getExtras());
			}
			ft.replace(R.id.container, mFragment, FACEBOOK_PAGE).commit();
		} else {
			mFragment = (FacebookPageFragment) getSupportFragmentManager().findFragmentByTag(FACEBOOK_PAGE);
		}
	}

	@Override
	protected void setContentView() {
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.layout_container_phone);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Only the ACTION_DOWN event of the back key is consumed. It steps the fragment back
			// when it can and otherwise finishes the activity; other actions fall through the
			// default case to the base handler.
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				if (mFragment != null && mFragment.canGoBack()) {
					mFragment.goBack();
				} else {
					finish();
				}
				return true;
			}
		default: {
			break;
		}

		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onRequestFinishedSuccess(WorkerType workerType, Bundle resultData) {

	}

	@Override
	public void onRequestFinishedError(WorkerType workerType, Bundle resultData) {

	}
}
