/*
 * Lazily builds a single HTTP client with a thread-safe connection pool for plain and TLS schemes,
 * HTTP/1.1, UTF-8 content and no Expect-Continue. Every caller gets that same instance.
 */
package com.galvimex.twitternetcolib;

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
	/**
	 * Read once, when the client is first built; it is private and not assigned in this class.
	 */
	private static String mUserAgent;
	private static DefaultHttpClient httpClient;

	public static DefaultHttpClient getHttpClient() {

		// Built on the first call; later calls return the cached client, so settings changed after
		// that have no effect.
		if (httpClient == null) {
			BasicHttpParams params = new BasicHttpParams();
			// Waits up to 30 seconds (30000 ms) for a pooled connection; at most 20 connections
			// per host route and 200 overall.
			ConnManagerParams.setTimeout(params, 30000L);
			ConnManagerParams.setMaxConnectionsPerRoute(params, new ConnPerRouteBean(20));
			ConnManagerParams.setMaxTotalConnections(params, 200);
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setUserAgent(params, mUserAgent);

			// Create and initialize scheme registry
			SchemeRegistry schemeRegistry = new SchemeRegistry();
			schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

			// Create an HttpClient with the ThreadSafeClientConnManager.
			// This connection manager must be used if more than one thread will
			// be using the HttpClient.
			ThreadSafeClientConnManager cm = new ThreadSafeClientConnManager(params, schemeRegistry);

			HttpProtocolParams.setContentCharset(params, "UTF-8");

			// Disables Expect: 100-continue, so POST bodies are sent at once without waiting for
			// an interim reply.
			HttpProtocolParams.setUseExpectContinue(params, false);

			httpClient = new DefaultHttpClient(cm, params);
		}
		return httpClient;
	}
}
