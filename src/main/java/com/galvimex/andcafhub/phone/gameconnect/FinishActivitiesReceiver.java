package com.galvimex.andcafhub.phone.gameconnect;

import android.app.Activity;

/**
 * {@link com.galvimex.andcafhub.abstracts.FinishActivitiesReceiver} under the name the gameconnect
 * screens use.
 */
public class FinishActivitiesReceiver extends com.galvimex.andcafhub.abstracts.FinishActivitiesReceiver {

    public FinishActivitiesReceiver(Activity activity) {
        // Keeps the base behaviour unchanged: the given activity finishes on any broadcast
        // received.
        super(activity);
    }
}
