/*
 * Base worker that builds the request URL from the bundle's parameters and adds signature headers
 * made from the client id resource and a secret that each subclass supplies. After parsing, the
 * result bundle is marked when NetworkHelper judges the response body to mean a logged-out
 * session.
 */
package com.galvimex.signing.workers;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.foxykeep.datadroid.network.NetworkHelper;
import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.signing.SignatureUtils;
import com.galvimex.signing.SigningResources;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.NameValuePair;

public abstract class SigningBaseWorker extends BaseWorker {

	public static final String QUESTION_MARK = "?";
	public static final String AND = "&";
	public static final String EQUALS = "=";

    public SigningBaseWorker(final Context context) {
        super(context);
    }

    @Override
    protected Bundle addResultAfterParsing(Bundle resultBundle, String body) {
        // The flag is only stored when true, so a missing key means the session was not judged
        // logged out.
        boolean isLoggedOut = NetworkHelper.isLoggedOut(mContext, body);
        if (isLoggedOut) {
            resultBundle.putBoolean("IS_LOGGED_OUT", isLoggedOut);
        }
        return resultBundle;
    }



	/**
	 * Parameters stay in list order and only values are encoded. For a=1 and b="x y" the query is
	 * "?a=1&b=x%20y" once the trailing "&" is cut. An empty list leaves just "?", which is cut to
	 * "", so the base URL alone is returned, the same as for a null list.
	 */
	@Override
	public String getUrl(final Bundle bundle) {
		String query = null;

		// Try first to retrieve request parameters
		final List<NameValuePair> value = getParams(bundle);
		if (value != null) {
			// Request parameters are set, now create the query
			String parameterString = QUESTION_MARK;
			for (final NameValuePair param : value) {
				try {
					parameterString += param.getName() + EQUALS;
					parameterString += SignatureUtils.urlEncode(param.getValue()) + AND;
				} catch (final UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			query = parameterString.substring(0, parameterString.length() - 1);
		}

		if (!TextUtils.isEmpty(query)) {
			return getBaseUrl(bundle) + query;
		}

		return getBaseUrl(bundle);
	}

	/**
	 * Reads the client id from the app's string resources through the worker's context.
	 */
	public String getClientId() {
		return mContext.getString(SigningResources.CLIENT_ID_RES);
	}

	/**
	 * Subclasses return the signing secret, which may depend on the request bundle.
	 */
	public abstract String getSecretKey(Bundle bundle);

	/**
	 * The params list given here is sorted by name in place during signing.
	 */
	@Override
	public List<Header> getHeaders(final String url,
			final Bundle bundle, final List<NameValuePair> params) {
		return SignatureUtils.buildHeaders(url, params, getClientId(),
				getSecretKey(bundle));
	}
}
