/*
 * Displays the layout_credit_phone layout; it issues no requests, so both request callbacks are
 * empty.
 */
package com.galvimex.andcafhub.phone;

import android.os.Bundle;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.NetcoDataUpActivity;
import com.galvimex.andcafhub.data.WorkerType;

public class CreditActivity extends NetcoDataUpActivity {

	@Override
	protected void setContentView() {
		setContentView(R.layout.layout_credit_phone);
	}

	@Override
	public void onRequestFinishedSuccess(WorkerType workerType, Bundle resultData) {

	}

	@Override
	public void onRequestFinishedError(WorkerType workerType, Bundle resultData) {

	}
}
