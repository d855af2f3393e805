/*
 * Helpers for OAuth-signed HTTP: a saved-token check, a callback URL built from two string
 * resources, and GET and POST requests signed by a signpost consumer and run on the shared client
 * from HttpClientFactory. A last helper reads a response body as UTF-8 text. The request methods
 * catch any Exception and return null, so callers must null-check the result before passing it to
 * readResponseBody, which dereferences it.
 */
package com.galvimex.netcoinstagramlib;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.galvimex.netcoinstagramlib.utils.InstagramPreferences;

import oauth.signpost.OAuthConsumer;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public final class HttpUtils {

    public static boolean hasSavedToken(Context context) {
        return !TextUtils.isEmpty(InstagramPreferences.getToken(context));
    }

    public static String getCallbackUrl(Context context) {
        return context.getString(StringIds.appName) + context.getString(StringIds.callbackPath);
    }

    public static HttpResponse executeGet(OAuthConsumer oAuthConsumer, String url) {
        final HttpClient client = HttpClientFactory.getClient();
        HttpGet httpget = new HttpGet(url);
        HttpResponse response = null;
        try {
            oAuthConsumer.sign(httpget);
            response = client.execute(httpget);
        } catch (Exception e) {
        }
        return response;
    }

    public static HttpResponse executePost(OAuthConsumer oAuthConsumer, String url,
                                           List<NameValuePair> nameValuePairs) {
        final HttpClient client = HttpClientFactory.getClient();
        HttpPost httppost = new HttpPost(url);
        HttpResponse response = null;
        try {
            // With null pairs the POST is sent with no body.
            if (nameValuePairs != null) {
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
            }
            oAuthConsumer.sign(httppost);
            response = client.execute(httppost);
        } catch (Exception e) {
        }
        return response;
    }

    public static String readResponseBody(HttpResponse response, Context context) {
        String responseBody = null;
        // The body is read for every status. A non-200 code also logs the code under the context's
        // class name, so callers get error text rather than null unless reading itself fails.
        if (response.getStatusLine().getStatusCode() == 200) {
            try {
                responseBody = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                responseBody = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e(context.getClass().getName(),
                    "Bad response code: " + response.getStatusLine().getStatusCode());
        }
        return responseBody;
    }

}
