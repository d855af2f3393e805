/*
 * Logs a user in by posting a "token" parameter to a login endpoint under the configured base URL,
 * signed with the app name as the secret key. parseJson saves the returned user to preferences and
 * then runs two more workers one after the other: a metadata update, then a Faye credentials
 * fetch. The connected flag is set to true before these calls and set back to false if either one
 * fails. Only when both succeed is the metadata update's bundle returned.
 */
package com.galvimex.andlivegaming.data.workers.tvasports;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.model.User;
import com.galvimex.andlivegaming.data.workers.GetFayeCredentialsWorker;
import com.galvimex.andlivegaming.data.workers.UpdateGCMetadataWorker;
import com.galvimex.andlivegaming.navigation.AppUtils;
import com.galvimex.andlivegaming.navigation.UserPrefs;
import com.galvimex.signing.workers.SigningBasePostWorker;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginTVASports extends SigningBasePostWorker {

	private static final String URL  = "api/1/tvasports/_/login";
	private final static String USER ="user";

	public LoginTVASports(final Context context) {
		super(context);
	}

	@Override
	public String getUrl(final Bundle b) {
		// The path has no leading slash, so the base_url resource is expected to end with one.
		return mContext.getString(ColorResources.base_url) + URL;
	}

	@Override
	public String getSecretKey(final Bundle b) {
		return AppUtils.getAppName(mContext);
	}

	@Override
	public List<NameValuePair> getParams(final Bundle b) {
		final List<NameValuePair> params = new ArrayList<NameValuePair>();

		// A bundle without "token" gives a pair with a null value.
		params.add(new BasicNameValuePair("token", b.getString("token")));

		AppUtils.logParams(params);

		return params;
	}

	/**
	 * Saves the logged in user, then updates its metadata and fetches the Faye credentials.
	 */
	@Override
	public Bundle parseJson(final String result, final Bundle b) {
		if (result != null) {
			final int length = result.length();
			JSONObject json;

			try {
				if (length > 0) {
					json = new JSONObject(result);
					// optJSONObject returns null when "user" is missing or is not an object, which
					// ends in a null return.
					json = json.optJSONObject(USER);

					if (json != null) {

						// The user gets filled with json :
						final User user = new User(json);

						// Saving credentials in prefs :
						UserPrefs.saveUserEmail(mContext, user.email);
						UserPrefs.saveConnected(mContext, true);
						UserPrefs.saveUserId(mContext, user.userId);
						// The whole raw response is stored, not just the "user" object.
						UserPrefs.saveNsapiUser(mContext, result);
						UserPrefs.saveNickname(mContext, user.nickname);

						// Then we can update metadata
						final Bundle bundle = new Bundle();
						bundle.putParcelable("result", user);
						final UpdateGCMetadataWorker transaction = new UpdateGCMetadataWorker(mContext);

						bundle.putParcelable("user", user);

						// start is called directly, so the update runs before parseJson continues.
						final Bundle bundleUpdate = transaction.start(bundle);

						// Here we check whether the metadata was updated
						if (bundleUpdate == null || ((User) bundleUpdate.getParcelable("result") == null)) {
							UserPrefs.saveConnected(mContext, false);
							return bundleUpdate;
						} else {

							// We request to get the faye credentials
							final Bundle resultFaye = new GetFayeCredentialsWorker(mContext).start(new Bundle());

							// getBoolean is false when "result" is missing, so a bundle without
							// that key counts as a failure.
							if (!(resultFaye != null && resultFaye.getBoolean("result"))) {
								UserPrefs.saveConnected(mContext, false);
							} else {
								return bundleUpdate;
							}
						}
					}
				}
			} catch (final JSONException e) {
				e.printStackTrace();
			}
		}

		// Reached for null or empty input, a missing user, a JSON error, or a failed Faye fetch.
		return null;
	}
}
