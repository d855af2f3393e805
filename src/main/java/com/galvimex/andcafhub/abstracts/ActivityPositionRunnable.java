/*
 * Runnable that, when run, hands its stored position to the NetcoApplication as the Faye status;
 * the activity's application context must be a NetcoApplication or the cast throws
 * ClassCastException.
 */
package com.galvimex.andcafhub.abstracts;

import com.galvimex.andcafhub.NetcoApplication;

final class ActivityPositionRunnable implements Runnable {

    final LGNetcoDataActivity activity;
    final int position;

    ActivityPositionRunnable(LGNetcoDataActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {

        NetcoApplication application = (NetcoApplication) activity.getApplicationContext();
        application.setFayeStatus(position);
    }
}
