/*
 * Hosts the share-the-app fragment in its own phone layout and hands it the intent extras as
 * arguments. The request callbacks are left empty.
 */
package com.galvimex.andcafhub.phone;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.NetcoDataUpActivity;
import com.galvimex.andcafhub.data.WorkerType;
import com.galvimex.andcafhub.fragments.ShareAppFragment;

public class ShareAppActivity extends NetcoDataUpActivity {

    private Fragment mFragment;

    @Override
    protected void onCreate(final Bundle savedInstanceState, boolean containsTeaser) {
        super.onCreate(savedInstanceState, containsTeaser);

        final FragmentManager fm = getSupportFragmentManager();
        final FragmentTransaction ft = fm.beginTransaction();
        // A new fragment replaces the container on each creation, with no check for one the
        // fragment manager may already hold.
        mFragment = new ShareAppFragment();
        // Extras pass through unchanged; the fragment gets no arguments when the intent has none.
        if (this.getIntent() != null && this.getIntent().getExtras() != null)
            mFragment.setArguments(getIntent().getExtras());
        ft.replace(R.id.container, mFragment).commit();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.layout_share_app_phone);
    }

    @Override
    public void onRequestFinishedSuccess(WorkerType worker, Bundle resultData) {

    }

    @Override
    public void onRequestFinishedError(WorkerType worker, Bundle resultData) {

    }
}
