/*
 * Template for one network request. start asks subclass hooks for the URL, parameters, headers,
 * body and certificate policy, runs the request through NetworkHelper, puts the HTTP status in the
 * argument Bundle and hands the response text to parseJson. Subclasses must implement parseJson;
 * the other hooks default to null, GET or false. Any exception during start is logged and makes
 * the result null.
 */
package com.foxykeep.datadroid.interfaces;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.foxykeep.datadroid.ResourceIds;
import com.foxykeep.datadroid.network.NetworkHelper;
import com.foxykeep.datadroid.network.RequestType;
import com.foxykeep.datadroid.network.Response;

import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;

public abstract class BaseWorker implements Worker {

    /**
     * Bundle key under which start stores the HTTP status code.
     */
    public static final String RESPONSE_CODE = "WORKER_RESPONSE_CODE";
    public static final String TAG = "BaseWorker";

    protected Context mContext;

    public BaseWorker(Context context) {
        mContext = context;
    }

    protected RequestType getRequestType() {
        return RequestType.GET;
    }

    /**
     * Used only as the URL passed to getHeaders; when it is null or empty, start uses the full
     * request URL instead.
     */
    public String getBaseUrl(Bundle args) {
        return null;
    }

    public List<NameValuePair> getParams(Bundle args) {
        return null;
    }

    public HttpEntity getEntity(Bundle args, List<NameValuePair> params) {
        return null;
    }

    public List<Header> getHeaders(String url, Bundle args, List<NameValuePair> params) {
        return null;
    }

    public boolean acceptAllCertificates(Bundle args) {
        return false;
    }

    /**
     * Called only after parseJson succeeds. start ignores the return value, so overrides must
     * change result in place.
     */
    protected Bundle addResultAfterParsing(Bundle result, String json) {
        return result;
    }

    /**
     * Parse the json and add the results to the result Bundle.
     * 
     * @param json The json to parse.
     * @param result The Bundle where to store the results.
     * @return The result bundle for this request, or null on error.
     */
    @Override
    public abstract Bundle parseJson(String json, Bundle result);

    protected Response request(String url, RequestType requestType, List<Header> headers,
            List<NameValuePair> params, HttpEntity entity, boolean acceptAllCertificates) {
        // params is not passed on; only entity reaches NetworkHelper.
        return NetworkHelper.execute(mContext, url, requestType, headers, entity, acceptAllCertificates);
    }

    @Override
    public Bundle start(Bundle args) {
        Bundle result = null;
        // When the enable_logs boolean resource is true, progress is logged at error level.
        boolean logEnabled = mContext.getResources().getBoolean(ResourceIds.enable_logs);
        if (logEnabled) {
            Log.e(TAG, "start " + getClass().getSimpleName());
        }
        try {
            String url = getUrl(args);
            if (logEnabled) {
                Log.e(TAG, "url " + url);
            }
            String baseUrl = getBaseUrl(args);
            if (TextUtils.isEmpty(baseUrl)) {
                baseUrl = url;
            }

            RequestType requestType = getRequestType();

            List<NameValuePair> params = getParams(args);
            List<Header> headers = getHeaders(baseUrl, args, params);
            HttpEntity entity = getEntity(args, params);
            boolean acceptAllCertificates = acceptAllCertificates(args);

            if (logEnabled && headers != null && headers.size() != 0) {
                for (Header header : headers) {
                    Log.e(TAG, "Header " + header.getName() + " : " + header.getValue());
                }
            }

            Response response = request(url, requestType, headers, params, entity, acceptAllCertificates);

            // The caller's args Bundle is reused and changed, so the caller sees RESPONSE_CODE,
            // and "json" on success.
            Bundle localBundle = args;
            if (args == null) {
                localBundle = new Bundle();
            }
            localBundle.putInt(RESPONSE_CODE, response.responseCode);

            String json = response.responseMessage;

            result = parseJson(json, localBundle);
            if (logEnabled) {
                Log.e(TAG, "response " + response.responseCode + " " + response.responseMessage);
            }
            // A null result from parseJson marks a parse error. start then returns null without
            // adding the raw text, and the finally log still runs.
            if (result == null) {
                return null;
            } else {
                // The raw body is stored under "json", the same key getCachedResult uses for
                // cached results.
                result.putString("json", json);
                addResultAfterParsing(result, json);
            }
        } catch (Exception e) {
            // This also covers a null response or a failure inside any hook.
            Log.e(TAG, "finishing " + e.getMessage());
            result = null;
        } finally {
            if (logEnabled) {
                Log.e(TAG, "finishing " + getClass().getSimpleName());
            }
        }
        return result;
    }

}
