/*
 * Posts an email and password to the login endpoint and, when the reply holds a user, saves that
 * user locally and runs follow-up workers. parseJson stores profile fields in preferences, then
 * passes the user, with an optional birth date and gender, to UpdateGCMetadataWorker. If that
 * still yields a User, it fetches Faye credentials. A failure in this chain either clears the
 * connected flag or nulls the result. Subclasses can replace the credential step by overriding
 * getFayeCredentials.
 */
package com.galvimex.andlivegaming.data.workers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.galvimex.andlivegaming.ColorResources;
import com.galvimex.andlivegaming.model.User;
import com.galvimex.andlivegaming.navigation.AppUtils;
import com.galvimex.andlivegaming.navigation.UserPrefs;
import com.galvimex.signing.workers.SigningBasePostWorker;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class LoginWorker extends SigningBasePostWorker {

    private static final String URL = "api/1/users/_/login_by_email";
    /**
     * Bundle key under which the logged-in User is also stored, next to "result", for the metadata
     * worker that receives this Bundle.
     */
    public static final String USER = "user";

    public LoginWorker(Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(String response, Bundle extras) {
        Bundle result = null;
        try {
            Log.v("NSAPI", response);
            JSONObject jsonObject = new JSONObject(response);
            JSONObject jsonUser = jsonObject.optJSONObject("user");

            // A reply without a "user" object returns this empty Bundle, with no "result" key and
            // nothing saved.
            result = new Bundle();

            if (jsonUser != null) {
                User user = new User(jsonUser);
                result.putParcelable("result", user);

                // The user's data is only saved once the login is ok.
                String email = user.email;
                String password = extras.getString("password");

                UserPrefs.saveUserEmail(mContext, email);

                String country = user.country;
                Context pContext = mContext;
                // Country, first name and last name go to the private "PREFS_LG" file, each with
                // its own synchronous commit.
                SharedPreferences lSettings = pContext.getSharedPreferences("PREFS_LG", Context.MODE_PRIVATE);
                SharedPreferences.Editor lEditor = lSettings.edit();
                lEditor.putString("country", country);
                lEditor.commit();

                String firstName = user.firstName;
                pContext = mContext;
                lSettings = pContext.getSharedPreferences("PREFS_LG", Context.MODE_PRIVATE);
                lEditor = lSettings.edit();
                lEditor.putString("first_name", firstName);
                lEditor.commit();

                String lastName = user.lastName;
                pContext = mContext;
                lSettings = pContext.getSharedPreferences("PREFS_LG", Context.MODE_PRIVATE);
                lEditor = lSettings.edit();
                lEditor.putString("last_name", lastName);
                lEditor.commit();

                // Marked connected before the follow-up workers run; both failure branches below
                // set it back to false.
                UserPrefs.saveConnected(mContext, true);

                UserPrefs.saveUserId(mContext, user.userId);
                // Stores the raw reply text as well as the parsed fields.
                UserPrefs.saveNsapiUser(mContext, response);
                UserPrefs.saveNickname(mContext, user.nickname);

                UpdateGCMetadataWorker worker = new UpdateGCMetadataWorker(mContext);
                result.putParcelable(USER, user);

                long birthDate = extras.getLong("birth_date");
                String gender = extras.getString("gender");

                // A birth date of 0 means none was given, since getLong returns 0 for a missing
                // key. Likewise, an empty or missing gender is left out.
                if (birthDate != 0) {
                    result.putLong("birth_date", extras.getLong("birth_date"));
                }

                if (!TextUtils.isEmpty(gender)) {
                    result.putString("gender", extras.getString("gender"));
                }

                // From here on, result is the metadata worker's Bundle, not the one built above.
                result = worker.start(result);

                User userAfter = null;
                if (result != null) {
                    userAfter = (User) result.getParcelable("result");
                }

                if (userAfter == null) {
                    UserPrefs.saveConnected(mContext, false);
                } else {
                    boolean fayeCredentialsOk = getFayeCredentials();

                    // A credential failure nulls the whole result while the user data stays saved;
                    // getFayeCredentials has already cleared the connected flag.
                    if (!fayeCredentialsOk) {
                        result = null;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception thrown, including one from malformed JSON or from a follow-up worker,
            // becomes a null result.
            result = null;
        }
        return result;
    }

    /**
     * Returns true only when GetFayeCredentialsWorker returns a Bundle whose "result" boolean is
     * true; otherwise it clears the connected flag. Subclasses override this method to skip the
     * request.
     */
    protected boolean getFayeCredentials() {

        boolean fayeCredentialsOk = false;

        GetFayeCredentialsWorker getFayeCredentialsWorker = new GetFayeCredentialsWorker(mContext);
        Bundle fayeResult;
        fayeResult = getFayeCredentialsWorker.start(new Bundle());

        if (fayeResult != null && fayeResult.getBoolean("result")) {
            fayeCredentialsOk = true;
        } else {
            UserPrefs.saveConnected(mContext, false);
        }

        return fayeCredentialsOk;
    }

    @Override
    public String getUrl(Bundle extras) {
        return mContext.getString(ColorResources.API_BASE_URL) + URL;
    }

    @Override
    public List<NameValuePair> getParams(Bundle extras) {
        final List<NameValuePair> params = new ArrayList<NameValuePair>();

        params.add(new BasicNameValuePair("email", extras
                .getString("email")));
        params.add(new BasicNameValuePair("password", extras
                .getString("password")));

        // Parameters from AppUtils.addDeviceParams are appended after the email and password.
        AppUtils.addDeviceParams(mContext, params);
        AppUtils.logParams(params);

        return params;
    }

    @Override
    public String getSecretKey(Bundle extras) {
        return AppUtils.getAppName(mContext);
    }

}
