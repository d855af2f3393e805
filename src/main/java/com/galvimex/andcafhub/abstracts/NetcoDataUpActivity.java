/*
 * A base activity for screens with an Up button, using the datadroid generic activity keyed by
 * WorkerType. Subclasses must provide setContentView. It styles the action bar through
 * ActionBarSetup, clears the window background after the layout is set, and finishes when the home
 * item is selected.
 */
package com.galvimex.andcafhub.abstracts;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import com.foxykeep.datadroid.activity.generic.GenericDataActivityCompat;
import com.galvimex.andcafhub.R;
import com.galvimex.andcafhub.data.WorkerType;
import com.galvimex.andcafhub.intents.ActionBarSetup;

public abstract class NetcoDataUpActivity extends GenericDataActivityCompat<WorkerType> {
    protected boolean mIsTablet = false;
    private Marker mActivityResultListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, true);
    }

    /**
     * 0 by default; subclasses override it to report their ribbon menu.
     */
    public int getRibbonMenuId() {
        return 0;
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
        // With no window background, the layout must draw its own.
        getWindow().setBackgroundDrawable(null);
    }

    public void setOnActivityResultListener(Marker listener) {
        mActivityResultListener = listener;
    }

    @Override
    protected WorkerType getWorkerTypeByOrdinal(int ordinal) {
        return WorkerType.values()[ordinal];
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected abstract void setContentView();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // A null item is passed on to the superclass instead of finishing the activity.
        if (item != null && item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
