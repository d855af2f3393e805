/*
 * Unregisters this app's manual alerts on the server, addressed by package name and device UUID.
 * parseJson inspects the response and clears the registered flag in GcmPrefs only when the answer
 * signals success.
 */
package com.galvimex.andpush.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.c.d;
import com.foxykeep.datadroid.interfaces.BaseWorker;
import com.galvimex.andpush.GcmPrefs;
import com.galvimex.andpush.utils.DevicePrefs;

import org.json.JSONObject;

public class UnRegisterManualAlertsGSM extends BaseWorker {
    private static final String UNREGISTER_ALERT = "https://push-backend.example/alerteandroid/unregister/%s/%s.ijson";

    private static final String FLUX = "flux";
    private static final String VALID = "valid";
    private static final String OK = "ok";

    public UnRegisterManualAlertsGSM(final Context context) {
        super(context);
    }

    @Override
    public Bundle parseJson(final String json, final Bundle extras) {

        final Bundle result = new Bundle();
        try {
            final JSONObject jsonObject = new JSONObject(json);

            final JSONObject flux = jsonObject.optJSONObject(FLUX);
            // "result" is true only when this check on the "flux" object returns 1 and the
            // top-level object has an "ok" key; any other parsed response gives false.
            if (d.a(flux, VALID, -1) == 1) {
                if (jsonObject.has(OK)) {
                    result.putBoolean("result", true);
                    GcmPrefs.setRegistered(mContext, false);
                } else {
                    result.putBoolean("result", false);
                }
            } else {
                result.putBoolean("result", false);
            }
        } catch (Exception ex) {}
        return result;
    }

    @Override
    public String getUrl(final Bundle data) {
        String uuid = DevicePrefs.getUUID(mContext);
        // Package name comes first and UUID second, matching the placeholder order.
        return String.format(UNREGISTER_ALERT, mContext.getPackageName(), uuid);
    }
}
