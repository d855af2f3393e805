package com.galvimex.signing.workers;

import android.content.Context;

import com.foxykeep.datadroid.c.c;

public abstract class SigningBaseDeleteWorker extends SigningBaseWorker {

    public SigningBaseDeleteWorker(Context context) {
        super(context);
    }

    @Override
	protected c getRequestType() {
        return c.DELETE;
    }
}
