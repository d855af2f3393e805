/*
 * Logs in like LoginWorker but reports the Faye credential step as done without fetching anything,
 * so login success never depends on it.
 */
package com.galvimex.andlivegaming.data.workers;

import android.content.Context;

public class LoginNoFayeWorker extends LoginWorker {

    public LoginNoFayeWorker(Context context) {
        super(context);
    }

    @Override
    protected boolean getFayeCredentials() {
        return true;
    }

}
