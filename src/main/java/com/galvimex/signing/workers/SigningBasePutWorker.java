/*
 * Base for signed workers that send PUT requests, with the parameters carried in the request body
 * rather than in the URL. Headers still come from the inherited signing logic.
 */
package com.galvimex.signing.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.network.NetworkHelper;
import com.foxykeep.datadroid.network.RequestType;
import com.foxykeep.datadroid.network.Response;

import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;

public abstract class SigningBasePutWorker extends SigningBaseWorker {

    public SigningBasePutWorker(Context context) {
        super(context);
    }

	@Override
	protected RequestType getRequestType() {
		return RequestType.PUT;
	}

	/**
	 * If no body is supplied, NetworkHelper.createEntity turns the parameters into the body
	 * entity; an explicit body takes precedence.
	 */
	@Override
	protected Response request(final String url, final RequestType requestType,
			final List<Header> headers, final List<NameValuePair> params,
			final HttpEntity body, final boolean doInputStreamParsing) {
		return super.request(url, requestType, headers, params,
				body != null ? body : NetworkHelper.createEntity(params),
				doInputStreamParsing);
	}


	/**
	 * Returns only the base URL, so the parameters are not duplicated in a query string.
	 */
	@Override
	public String getUrl(final Bundle bundle) {
		return getBaseUrl(bundle);
	}
}
