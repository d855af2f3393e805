package com.foxykeep.datadroid.c;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.foxykeep.datadroid.ssl.NoCertificateSocketFactory;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.http.Consts;
import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.ssl.NoopHostnameVerifier;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Sends the requests of the workers.
 */
public final class a_2 {

    private static final String TAG = "NetworkHelper";

    private a_2() {
    }

    /**
     * Sends one request and returns its status and body, whatever the status.
     *
     * @throws b_2 when the server cannot be reached or its answer cannot be read
     */
    public static f a(Context context, String url, c method, List<Header> headers, HttpEntity entity,
            boolean acceptAllCerts) {
        HttpRequestBase request;
        switch (method) {
            case POST:
                request = new HttpPost(url);
                break;
            case PUT:
                request = new HttpPut(url);
                break;
            case DELETE:
                request = new HttpDelete(url);
                break;
            default:
                request = new HttpGet(url);
                break;
        }
        if (headers != null) {
            for (Header header : headers) {
                request.addHeader(header);
            }
        }
        if (entity != null && request instanceof HttpEntityEnclosingRequestBase) {
            ((HttpEntityEnclosingRequestBase) request).setEntity(entity);
        }

        HttpClientBuilder builder = HttpClientBuilder.create();
        if (acceptAllCerts) {
            builder.setSSLSocketFactory(new SSLConnectionSocketFactory(
                    NoCertificateSocketFactory.getSocketFactory(), NoopHostnameVerifier.INSTANCE));
        }
        CloseableHttpClient client = builder.build();
        try {
            HttpResponse response = client.execute(request);
            HttpEntity body = response.getEntity();
            String message = body != null ? EntityUtils.toString(body, Consts.UTF_8) : null;
            return new f(response.getStatusLine().getStatusCode(), message);
        } catch (IOException e) {
            throw new b_2("request failed: " + url, e);
        } finally {
            try {
                client.close();
            } catch (IOException e) {
                Log.e(TAG, e.getMessage());
            }
        }
    }

    /** A form body of the params, or null without params. */
    public static HttpEntity b(List<NameValuePair> params) {
        return params != null ? new UrlEncodedFormEntity(params, Consts.ISO_8859_1) : null;
    }

    /** A UTF-8 form body of the params, or null without params. */
    public static HttpEntity c(List<NameValuePair> params) {
        return params != null ? new UrlEncodedFormEntity(params, Consts.UTF_8) : null;
    }

    /** A multipart body: the file under the given part name, then the params. */
    public static HttpEntity a(String part, File file, List<NameValuePair> params) {
        MultipartEntityBuilder builder = MultipartEntityBuilder.create();
        builder.addBinaryBody(part, file, ContentType.APPLICATION_OCTET_STREAM, file.getName());
        if (params != null) {
            for (NameValuePair param : params) {
                builder.addTextBody(param.getName(), param.getValue(),
                        ContentType.TEXT_PLAIN.withCharset(Consts.UTF_8));
            }
        }
        return builder.build();
    }

    /**
     * Whether the server answered that the user's session is over: a JSON object whose "code" is
     * 401.
     */
    public static boolean d(Context context, String body) {
        if (TextUtils.isEmpty(body)) {
            return false;
        }
        try {
            return new JSONObject(body).optInt("code") == 401;
        } catch (Exception e) {
            return false;
        }
    }
}
