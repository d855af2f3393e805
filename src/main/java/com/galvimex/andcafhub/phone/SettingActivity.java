/*
 * Hosts the push notification settings fragment and runs the enable and disable requests. Each
 * request creates a progress dialog and starts a worker with a key bundle built from a string
 * resource. Either callback dismisses the dialog. A success whose "result" is true stores the
 * matching manual-alerts flag in DevicePrefs.
 */
package com.galvimex.andcafhub.phone;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.abstracts.NetcoDataUpActivity;
import com.galvimex.andcafhub.data.BundleFactory;
import com.galvimex.andcafhub.data.WorkerType;
import com.galvimex.andcafhub.fragments.SettingFragment;
import com.galvimex.andpush.utils.DevicePrefs;
import com.galvimex.utils.ProgressDialogs;

/**
 * Handle user's push notification settings
 */
public class SettingActivity extends NetcoDataUpActivity {

    private Fragment mFragment;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(final Bundle savedInstanceState, boolean containsTeaser) {
        super.onCreate(savedInstanceState, containsTeaser);

        final FragmentManager fm = getSupportFragmentManager();
        final FragmentTransaction ft = fm.beginTransaction();
        // A new fragment replaces the container on every creation, with no lookup for an existing
        // one.
        mFragment = new SettingFragment();
        if (this.getIntent() != null && this.getIntent().getExtras() != null)
            mFragment.setArguments(getIntent().getExtras());
        ft.replace(R.id.container, mFragment).commit();
    }

    @Override
    public void onRequestFinishedSuccess(WorkerType worker, Bundle resultData) {
        hideProgressDialog();
        switch (worker) {
            case ENABLE_PUSH_NOTIFICATION:
                // The preference changes only when the worker reports true. A false result leaves
                // it as it was, although the dialog is still closed.
                if (resultData.getBoolean("result")) {
                    DevicePrefs.setManualAlerts(this, true);
                }
                break;
            case DISABLE_PUSH_NOTIFICATION:
                if (resultData.getBoolean("result")) {
                    DevicePrefs.setManualAlerts(this, false);
                }
                break;
        }
    }

    @Override
    public void onRequestFinishedError(WorkerType worker, Bundle resultData) {
        hideProgressDialog();
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.layout_setting_phone);

    }

    /**
     * Each call overwrites mProgressDialog, so the callbacks can dismiss only the latest dialog.
     */
    public void registerPushNotification() {
        mProgressDialog = ProgressDialogs.createProgressDialog(this);
        loadRequest(WorkerType.ENABLE_PUSH_NOTIFICATION, BundleFactory.keyBundle(getString(R.string.nsapi_secret)));
    }

    public void unRegisterPushNotification() {
        mProgressDialog = ProgressDialogs.createProgressDialog(this);
        loadRequest(WorkerType.DISABLE_PUSH_NOTIFICATION, BundleFactory.keyBundle(getString(R.string.nsapi_secret)));
    }
    
    /**
     * The null check covers callbacks that arrive before any request has created a dialog.
     */
    private void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

}
