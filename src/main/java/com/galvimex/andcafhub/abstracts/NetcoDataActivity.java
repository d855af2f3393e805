/*
 * A base activity for data screens that uses the datadroid generic activity keyed by WorkerType.
 * It inflates layout_base_container and styles the action bar through ActionBarSetup. It also
 * holds the current fragment and ribbon menu id, which fragments report through setCurrentFragment
 * and setRibbonId; NetcoDataFragment calls setRibbonId from onViewCreated.
 */
package com.galvimex.andcafhub.abstracts;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.foxykeep.datadroid.activity.generic.GenericDataActivityCompat;
import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.data.WorkerType;
import com.galvimex.andcafhub.intents.ActionBarSetup;

public abstract class NetcoDataActivity extends GenericDataActivityCompat<WorkerType> {

    protected boolean mIsTablet = false;
    protected Fragment mCurrentFrag;
    /**
     * 0 means no ribbon id has been set; fragments only send non-zero ids.
     */
    protected int mRibbonMenuId = 0;
    private Marker mActivityResultListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, true);
    }

    protected void onCreate(Bundle savedInstanceState, boolean enableActionBar) {
        super.onCreate(savedInstanceState);
        mIsTablet = getResources().getBoolean(R.bool.is_tablet);
        // The layout is set before the action bar is styled on API 11 and above, and after it on
        // older versions.
        if (Build.VERSION.SDK_INT >= 11) {
            setContentView();
        }
        if (enableActionBar) {
            ActionBarSetup.styleActionBar(getSupportActionBar());
        }
        if (Build.VERSION.SDK_INT < 11) {
            setContentView();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected WorkerType getWorkerTypeByOrdinal(int ordinal) {
        // The ordinal must be within WorkerType.values(), or the lookup throws.
        return WorkerType.values()[ordinal];
    }

    public void setOnActivityResultListener(Marker listener) {
        mActivityResultListener = listener;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Default layout; subclasses can override it to inflate a different one.
     */
    protected void setContentView() {
        setContentView(R.layout.layout_base_container);
    }

    public void setCurrentFragment(Fragment currentFrag) {
        mCurrentFrag = currentFrag;
    }

    public void setRibbonId(int id) {
        mRibbonMenuId = id;
    }

}
