/*
 * Fetches the app's version record from a signed endpoint and turns it into a Version. getUrl
 * formats the VERSION_URL resource with the package name and device language, getSecretKey takes
 * the signing key from the "KEY" argument, and parseJson stores the parsed Version under "result"
 * in the caller's own Bundle.
 */
package com.galvimex.andpush.workers;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andpush.StringIds;
import com.galvimex.andpush.bo.Version;
import com.galvimex.signing.workers.SigningBaseWorker;

import java.util.Locale;

import org.json.JSONObject;

public class CheckVersionNSApiWorker extends SigningBaseWorker {

    public static final String APPLICATION = "application";

    public CheckVersionNSApiWorker(final Context pContext) {
        super(pContext);
    }

    @Override
    public Bundle parseJson(String pJson, Bundle pArgs) {
        Bundle result = pArgs;
        try {
            JSONObject jsonObject = new JSONObject(pJson);
            JSONObject appHash = jsonObject.optJSONObject(APPLICATION);
            result.putParcelable("result", new Version(appHash));
        } catch (Exception e) {
            e.printStackTrace();
            // Also reached when the response has no application object, since Version's
            // constructor then receives null.
            result = null;
        }
        return result;
    }

    @Override
    public String getUrl(Bundle pArgs) {
        return mContext.getString(StringIds.VERSION_URL,
                mContext.getPackageName(),
                Locale.getDefault().getLanguage());
    }

    @Override
    public String getSecretKey(Bundle pArgs) {
        return pArgs.getString("KEY");
    }
}
