/*
 * Loads the detail text for a received push alert. getUrl puts the xid of the PushAlert passed as
 * "ALERT" into the URL template, and parseJson takes the "flux" object of the reply, passes it
 * with the "message" key to d.b, and stores what that returns under "result" in the argument
 * Bundle.
 */
package com.galvimex.andpush.workers;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.c.d;
import com.foxykeep.datadroid.interfaces.BaseJsonObjectWorker;
import com.galvimex.andpush.PushAlert;

import org.json.JSONException;
import org.json.JSONObject;

public class GetNotificationDetailGSM extends BaseJsonObjectWorker {

    /*
     * Static constants
     */

    // Keys
    private static final String FLUX2 = "flux";
    private static final String MESSAGE2 = "message";

    // URLs
    private static final String URL = "http://www.alertfeed.example/services/getnewsfromnotif/%s.ijson";

    public GetNotificationDetailGSM(Context pContext) {
        super(pContext);
    }


    @Override
    public String getUrl(Bundle pArgs) {
        final PushAlert alert = (PushAlert) pArgs.getParcelable("ALERT");

        return String.format(URL, alert.xid);
    }

    @Override
    public Bundle parseJson(JSONObject pJsonObject, Bundle pArgs) {
        try {
            // If flux is missing, the JSONException is ignored and the arguments come back without
            // a result.
            JSONObject flux = pJsonObject.getJSONObject(FLUX2);
            String notificationDetail = d.b(flux, MESSAGE2); // Get the message associated to the notification

            pArgs.putString("result", notificationDetail);

        } catch (JSONException e) {
        }
        return pArgs;
    }

}
