/*
 * Base for signed workers that send DELETE requests; it changes only the request type and inherits
 * URL building and signing.
 */
package com.galvimex.signing.workers;

import android.content.Context;

import com.foxykeep.datadroid.network.RequestType;

public abstract class SigningBaseDeleteWorker extends SigningBaseWorker {

    public SigningBaseDeleteWorker(Context context) {
        super(context);
    }

    @Override
	protected RequestType getRequestType() {
        return RequestType.DELETE;
    }
}
