/*
 * Registers a user through SubscribeWorker and, when that yields a User, logs in with
 * LoginNoFayeWorker, so the Faye credential step is skipped.
 */
package com.galvimex.andlivegaming.data.workers;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andlivegaming.model.User;

public class SubscribeAndLoginNoFayeWorker extends SubscribeWorker {

    public SubscribeAndLoginNoFayeWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle start(Bundle extras) {

        Bundle result = super.start(extras);

        User user = (User) result.getParcelable("result");
        if (user != null) {

            // The subscription Bundle becomes the login's extras, and LoginWorker.getParams reads
            // "email" and "password" from it.
            result = new LoginNoFayeWorker(mContext).start(result);

        }

        return result;
    }

}
