/*
 * Removes the alerts tied to this device's push token through a signed DELETE request. The address
 * comes from a string resource filled with the platform name and the stored registration id, and
 * the signing key comes from the KEY extra. Success is decided from the HTTP status code carried
 * in the extras, not from the response body.
 */
package com.galvimex.andpush.workers;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andpush.GcmPrefs;
import com.galvimex.andpush.ResStringIds;
import com.galvimex.signing.workers.SigningBaseDeleteWorker;

import java.net.HttpURLConnection;

public class UnRegisterManualAlertsNSApi extends SigningBaseDeleteWorker {

    private static final String WORKER_RESPONSE_CODE = "WORKER_RESPONSE_CODE";
    private static final String ANDROID = "android";

    public UnRegisterManualAlertsNSApi(final Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(final String json, final Bundle extras) {

        final Bundle result = new Bundle();
        int responseCode = extras.getInt(WORKER_RESPONSE_CODE);

        // Both 200 and 204 count as success because a delete may answer with no body; any other
        // code, or a missing one (read as 0), gives false.
        boolean success = responseCode == HttpURLConnection.HTTP_OK ||
                responseCode == HttpURLConnection.HTTP_NO_CONTENT;

        if (success) {
            result.putBoolean("result", true);
        } else {
            result.putBoolean("result", false);
        }
        return result;
    }

    @Override
    public String getUrl(final Bundle data) {

        String token = GcmPrefs.getRegistrationId(mContext);

        String url = String.format(mContext.getString(ResStringIds.UNREGISTER_ALERTS_URL),ANDROID,
                                   token);
        // The resource format takes the platform name first, then the token.
        return String.format(mContext.getString(ResStringIds.UNREGISTER_ALERTS_URL),ANDROID,
                             token);
    }

    @Override
    public String getSecretKey(final Bundle params) {
        // The key is supplied per request in the KEY extra; it is null when the extra is absent.
        return params.getString("KEY");
    }
}
