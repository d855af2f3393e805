package com.galvimex.signing.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.c.a_2;
import com.foxykeep.datadroid.c.c;
import com.foxykeep.datadroid.c.f;

import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;

public abstract class SigningBasePutWorker extends SigningBaseWorker {

    public SigningBasePutWorker(Context context) {
        super(context);
    }

	@Override
	protected c getRequestType() {
		return c.PUT;
	}

	@Override
	protected f request(final String url, final c requestType,
			final List<Header> headers, final List<NameValuePair> params,
			final HttpEntity body, final boolean doInputStreamParsing) {
		return super.request(url, requestType, headers, params,
				body != null ? body : a_2.b(params),
				doInputStreamParsing);
	}


	@Override
	public String getUrl(final Bundle bundle) {
		return getBaseUrl(bundle);
	}
}
