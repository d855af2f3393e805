/*
 * Hosts a CafAllNewsFragment in the container layout and passes the launching intent's extras on
 * as the fragment's arguments. The fragment is created only when the fragment manager holds none
 * under the Allnews tag. No worker requests are handled, so getWorkerTypeByOrdinal returns null
 * and both request callbacks do nothing.
 */
package com.galvimex.andcafhub.phone;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.NetcoDataUpActivity;
import com.galvimex.andcafhub.data.WorkerType;
import com.galvimex.andcafhub.fragments.CafAllNewsFragment;

public class CafAllNewsActivity extends NetcoDataUpActivity {

	private CafAllNewsFragment mFragment;

	private static final String ALL_NEWS = "Allnews";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		if (getSupportFragmentManager().findFragmentByTag(ALL_NEWS) == null) {
			mFragment = new CafAllNewsFragment();
			// Extras are forwarded only when they exist, so a launch without extras leaves the
			// fragment with no arguments.
			if ((getIntent() != null && getIntent().getExtras() != null)) {
				mFragment.setArguments(getIntent().getExtras());
			}
			ft.replace(R.id.container, mFragment).commit();
		}
	}

	@Override
	protected WorkerType getWorkerTypeByOrdinal(int ordinal) {
		return null;
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.layout_container_phone);
	}

	@Override
	public void onRequestFinishedSuccess(WorkerType workerType, Bundle resultData) {

	}

	@Override
	public void onRequestFinishedError(WorkerType workerType, Bundle resultData) {

	}
}
