package com.galvimex.andcafhub.abstracts;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes its activity when the broadcast it is registered for ("gameconnect.FINISH_ACTIVITIES")
 * arrives.
 */
public class FinishActivitiesReceiver extends BroadcastReceiver {

    final Activity activity;

    public FinishActivitiesReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is not checked: the activity finishes on any broadcast that reaches this
        // receiver.
        activity.finish();
    }
}
