/*
 * Sends HTTP requests over HttpURLConnection and builds their bodies. execute sets the method and
 * headers, writes the body for methods other than GET, then reads the status and the body text,
 * taken from the error stream for codes 400 and above; I/O failures become a ConnectionException.
 * The create methods build form or multipart entities to pass to execute, and isLoggedOut inspects
 * a body it returned.
 */
package com.foxykeep.datadroid.network;

import android.content.Context;
import android.text.TextUtils;

import com.foxykeep.datadroid.ssl.NoCertificateSocketFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import org.apache.http.Consts;
import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.json.JSONObject;

/**
 * Sends the requests of the workers.
 */
public final class NetworkHelper {

    private NetworkHelper() {
    }

    /**
     * Sends one request and returns its status and body, whatever the status.
     *
     * @throws ConnectionException when the server cannot be reached or its answer cannot be read
     */
    public static Response execute(Context context, String url, RequestType method, List<Header> headers, HttpEntity entity,
            boolean acceptAllCerts) {
        // Declared outside the try so finally can disconnect it even when a later step throws.
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (acceptAllCerts && connection instanceof HttpsURLConnection) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(NoCertificateSocketFactory.getSocketFactory());
                ((HttpsURLConnection) connection).setHostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        return true;
                    }
                });
            }
            // The enum constant's name is the HTTP verb, e.g. RequestType.PUT sends "PUT".
            connection.setRequestMethod(method.name());
            if (headers != null) {
                for (Header header : headers) {
                    // addRequestProperty keeps earlier values, so a header name given twice is
                    // sent with both values.
                    connection.addRequestProperty(header.getName(), header.getValue());
                }
            }
            // A GET never carries a body, even when an entity is passed.
            if (entity != null && method != RequestType.GET) {
                connection.setDoOutput(true);
                // The entity's own type, such as the form encoding or the multipart boundary,
                // replaces any Content-Type header added above.
                if (entity.getContentType() != null) {
                    connection.setRequestProperty("Content-Type", entity.getContentType().getValue());
                }
                OutputStream out = connection.getOutputStream();
                entity.writeTo(out);
                out.close();
            }
            // Blocks until the server answers; for a request without a body this is also what
            // sends it.
            int code = connection.getResponseCode();
            // getInputStream throws for codes 400 and above, so those bodies come from the error
            // stream, which may be null and then gives a null body.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            return new Response(code, in != null ? read(in) : null);
        } catch (IOException e) {
            // Any I/O failure, including a malformed URL, becomes an unchecked ConnectionException
            // that names the URL.
            throw new ConnectionException("request failed: " + url, e);
        } finally {
            if (connection != null) {
                // Runs after the body has been read, so the whole answer is consumed first.
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Copies up to 8192 bytes per read until the stream ends.
        for (int n; (n = in.read(buffer)) != -1;) {
            body.write(buffer, 0, n);
        }
        in.close();
        // Decoded as UTF-8 whatever charset the server declares.
        return body.toString("UTF-8");
    }

    /** A form body of the params, or null without params. */
    public static HttpEntity createEntity(List<NameValuePair> params) {
        // Values are percent-encoded in ISO-8859-1; createUtf8Entity does the same in UTF-8.
        return params != null ? new UrlEncodedFormEntity(params, Consts.ISO_8859_1) : null;
    }

    /** A UTF-8 form body of the params, or null without params. */
    public static HttpEntity createUtf8Entity(List<NameValuePair> params) {
        return params != null ? new UrlEncodedFormEntity(params, Consts.UTF_8) : null;
    }

    /** A multipart body: the file under the given part name, then the params. */
    public static HttpEntity createMultipartEntity(String part, File file, List<NameValuePair> params) {
        MultipartEntityBuilder builder = MultipartEntityBuilder.create();
        // The file is sent as octet-stream under its own name, before any text part.
        builder.addBinaryBody(part, file, ContentType.APPLICATION_OCTET_STREAM, file.getName());
        if (params != null) {
            for (NameValuePair param : params) {
                // Each param becomes a UTF-8 text part, in list order.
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
    public static boolean isLoggedOut(Context context, String body) {
        // A null or empty body never counts as logged out.
        if (TextUtils.isEmpty(body)) {
            return false;
        }
        try {
            // A missing "code" gives 0, so {"code":401} is true and {"error":1} is false.
            return new JSONObject(body).optInt("code") == 401;
        } catch (Exception e) {
            // Any failure, such as a body that is an array or HTML, reads as not logged out.
            return false;
        }
    }
}
