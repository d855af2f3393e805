/*
 * Lazily builds one shared DefaultHttpClient on the first getClient call and returns that instance
 * on later calls. Its thread-safe connection manager pools connections for both http and https.
 */
package com.galvimex.netcoinstagramlib;

import org.apache.http.HttpVersion;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpProtocolParams;

public final class HttpClientFactory {

	@SuppressWarnings("deprecation")
	private static String mUserAgent;
	private static DefaultHttpClient client;

	public static DefaultHttpClient getClient() {
		if (client == null) {

			BasicHttpParams params = new BasicHttpParams();

			// A request waits up to 30000 ms (30 s) for a pooled connection. The pool allows at
			// most 20 connections per route and 200 in total.
			ConnManagerParams.setTimeout(params, 30000);
			ConnManagerParams.setMaxConnectionsPerRoute(params, new ConnPerRouteBean(20));

			ConnManagerParams.setMaxTotalConnections(params, 200);
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setUserAgent(params, mUserAgent);

			SchemeRegistry schemeRegistry = new SchemeRegistry();
			// Registers the default ports 80 and 443 so the manager can route plain and TLS
			// requests.
			schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

			ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(params, schemeRegistry);
			HttpProtocolParams.setContentCharset(params, "UTF-8");
			// Turning off Expect: 100-continue sends POST bodies at once, without waiting for the
			// server's go-ahead.
			HttpProtocolParams.setUseExpectContinue(params, false);
			client = new DefaultHttpClient(manager, params);
		}

		return client;
	}
}
