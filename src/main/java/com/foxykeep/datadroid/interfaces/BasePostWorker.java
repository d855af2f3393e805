/*
 * Base for workers that send a form POST. It forces the POST request type and, when no ready-made
 * entity is supplied, appends language, SDK version, device model, the secure Android ID and the
 * package name to the parameters. Those parameters are then encoded as the request body.
 * Subclasses must supply getParams.
 */
package com.foxykeep.datadroid.interfaces;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.foxykeep.datadroid.network.NetworkHelper;
import com.foxykeep.datadroid.network.RequestType;
import com.foxykeep.datadroid.network.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public abstract class BasePostWorker extends BaseWorker {

    /**
     * Form keys in bracket notation; request adds one pair for each of these keys to the parameter
     * list.
     */
    protected static final String DATA_DEVICE_VERSION = "data[Devices][version]";
    protected static final String DATA_DEVICE_MODEL = "data[Devices][model]";
    protected static final String DATA_DEVICE_U_KEY = "data[Devices][u_key]";
    protected static final String DATA_APPLIS_KEY = "data[Applis][u_key]";
    protected static final String APPS_LANG = "Apps_lang[apps_lng_iso2]";

    public BasePostWorker(Context context) {
        super(context);
    }

    public static String getUUID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.POST;
    }

    @Override
    public abstract List<NameValuePair> getParams(Bundle bundle);

    @Override
    protected Response request(String url, RequestType requestType, List<Header> headers,
            List<NameValuePair> params, HttpEntity entity, boolean acceptAllCertificates) {
        // An entity from getEntity takes precedence, and the device fields are added only when the
        // body is built from the parameters.
        if (entity == null) {
            if (params == null) {
                // A null list is replaced so that the device fields are still sent.
                params = new ArrayList<NameValuePair>();
            }
            // Appends to the list returned by getParams in place, so that list must be mutable.
            // For example, a French locale adds Apps_lang[apps_lng_iso2]=fr.
            params.add(new BasicNameValuePair(APPS_LANG, Locale.getDefault().getLanguage()));

            params.add(new BasicNameValuePair(DATA_DEVICE_VERSION, String
                    .valueOf(Build.VERSION.SDK_INT)));

            params.add(new BasicNameValuePair(DATA_DEVICE_MODEL, Build.MODEL));

            params.add(new BasicNameValuePair(DATA_DEVICE_U_KEY, getUUID(mContext)));

            params.add(new BasicNameValuePair(DATA_APPLIS_KEY, mContext.getPackageName()));

            // The encoded parameters become the entity, which is the only form in which
            // BaseWorker.request forwards them.
            entity = NetworkHelper.createEntity(params);
        }
        return super.request(url, requestType, headers, params, entity, acceptAllCertificates);
    }

}
