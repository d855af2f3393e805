/*
 * Registers the device for alerts by POSTing a JSON body to the REGISTER_ALERTS_URL resource and
 * reports whether the server accepted it. The body holds the push token, the platform "android",
 * the language, the device UUID and the package name. getHeaders signs the request over that JSON
 * text and getEntity sends it, each building the body from the same stored values.
 */
package com.galvimex.andpush.workers;

import android.content.Context;
import android.os.Bundle;

import com.galvimex.andpush.GcmPrefs;
import com.galvimex.andpush.StringIds;
import com.galvimex.andpush.utils.DevicePrefs;
import com.galvimex.signing.SignatureUtils;
import com.galvimex.signing.workers.SigningBasePostWorker;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterManualAlertsNSApi extends SigningBasePostWorker {

    private static final String WORKER_RESPONSE_CODE = "WORKER_RESPONSE_CODE";
    private static final String TAG = "RegisterManualAlertsNSApi";

    private static final String PLATFORM_TYPE = "platform";
    public static final String ANDROID = "android";
    private static final String DATA_TOKEN = "token";
    private static final String DATA_UUID = "device_uuid";
    private static final String DATA_PACKAGE_NAME = "bundle";
    private static final String DATA_LANGUE = "lang";

    public RegisterManualAlertsNSApi(final Context pContext) {
        super(pContext);
    }

    @Override
    public Bundle parseJson(String pJson, Bundle pArgs) {
        Bundle result = new Bundle();
        int code = pArgs.getInt(WORKER_RESPONSE_CODE);
        // Only 201 and 204 count as success; a missing response code reads as 0 and gives false.
        result.putBoolean("result", code == 201 || code == 204);
        return result;
    }

    @Override
    public String getUrl(Bundle pArgs) {
        return mContext.getString(StringIds.REGISTER_ALERTS_URL);
    }

    @Override
    public String getSecretKey(Bundle pArgs) {
        return pArgs.getString("KEY");
    }

    @Override
    public List<Header> getHeaders(String pUrl, Bundle pArgs, List<NameValuePair> pParameters) {
        return SignatureUtils.buildHeaders(pUrl, pParameters, getClientId(), getSecretKey(pArgs), getJsonBody(pArgs));
    }

    /**
     * Built afresh on each call; the signed text and the sent text agree only while the token,
     * UUID and locale stay the same between getHeaders and getEntity.
     */
    private String getJsonBody(Bundle pArgs) {
        JSONObject object = new JSONObject();
        final String token = GcmPrefs.getRegistrationId(mContext);
        try {
            object.put(DATA_TOKEN, token);
            object.put(PLATFORM_TYPE, ANDROID);
            object.put(DATA_LANGUE, Locale.getDefault().getLanguage());
            object.put(DATA_UUID, DevicePrefs.getUUID(mContext));
            object.put(DATA_PACKAGE_NAME, mContext.getPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a put fails, the partly filled object is still returned.
        return object.toString();
    }

    @Override
    public HttpEntity getEntity(Bundle pArgs, List<NameValuePair> pParameters) {
        HttpEntity entity = null;
        try {
            StringEntity stringEntity = new StringEntity(getJsonBody(pArgs));
            stringEntity.setContentType("application/json");
            entity = stringEntity;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // Falls back to the parent's entity when StringEntity rejects its default charset.
            entity = super.getEntity(pArgs, pParameters);
        }
        return entity;
    }
}
