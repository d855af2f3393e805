/*
 * Computes a request signature and returns it, along with the client id, as two HTTP headers. The
 * signed payload is built in this order: the URL, then a "?" or "&" separator, then the parameters
 * sorted by name as name=encodedValue& pairs. Next comes the SHA-1 hex of the body, if one is
 * given, and then "@clientId:" plus the SHA-1 hex of a fixed prefix joined to the secret. That
 * whole payload is then hashed with SHA-1. If a digest or encoding exception occurs, the signing
 * methods return null, and that null becomes the signature header value.
 */
package com.galvimex.signing;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicHeader;

public final class SignatureUtils {

	/** Defines a comparator for NameValuePairs, to be used to sort a list of them. */
	private static Comparator<NameValuePair> NAME_COMPARATOR = new NameValuePairComparator();

	private static String signUrl(final String query, final List<NameValuePair> aPairList, final String clientId,
			final String clientSecret) {
		final StringBuilder payload = new StringBuilder();
		if (query.contains("?")) {
			payload.append(query + "&");
		} else {
			payload.append(query + "?");
		}

		try {
			if (aPairList != null) {
				// Sorts the caller's list in place, comparing names only; pairs with equal names
				// keep their relative order.
				Collections.sort(aPairList, NAME_COMPARATOR);
				for (final NameValuePair aPair : aPairList) {
					payload.append(aPair.getName());
					payload.append("=");
					payload.append(urlEncode(aPair.getValue()));
					payload.append("&");
				}
			}

			payload.append("@" + clientId + ":" + sha1Hex("galvimex" + clientSecret));

			final String hash = sha1Hex(payload.toString());

			return hash;

		} catch (final NoSuchAlgorithmException e) {
		} catch (final UnsupportedEncodingException e) {
		}

		return null;
	}

	/**
	 * Builds the same payload as signUrl, except that the body's SHA-1 hex goes between the last
	 * "&" and the "@".
	 */
	private static String signUrlWithBody(final String query, final List<NameValuePair> aPairList,
			final String clientId, final String clientSecret, final String body) {
		final StringBuilder payload = new StringBuilder();
		if (query.contains("?")) {
			payload.append(query + "&");
		} else {
			payload.append(query + "?");
		}

		try {
			if (aPairList != null) {
				Collections.sort(aPairList, NAME_COMPARATOR);
				for (final NameValuePair aPair : aPairList) {
					payload.append(aPair.getName());
					payload.append("=");
					payload.append(urlEncode(aPair.getValue()));
					payload.append("&");
				}
			}

			payload.append(sha1Hex(body)).append("@" + clientId + ":" + sha1Hex("galvimex" + clientSecret));

			final String hash = sha1Hex(payload.toString());

			return hash;

		} catch (final NoSuchAlgorithmException e) {
		} catch (final UnsupportedEncodingException e) {
		}

		return null;
	}

	/**
	 * Null or empty values come back unchanged. URLEncoder turns spaces into "+", which is
	 * rewritten to "%20", so "a b" becomes "a%20b"; a literal "+" was already encoded as "%2B" and
	 * is left alone.
	 */
	public static String urlEncode(final String aValue) throws UnsupportedEncodingException {
        return !TextUtils.isEmpty(aValue) ? URLEncoder.encode(aValue, "UTF-8").replaceAll("\\+", "%20") : aValue;
    }

	/**
	 * The signature header is signed over the query parameters only, with no body hash.
	 */
	public static List<Header> buildHeaders(final String url, final List<NameValuePair> params, final String clientId,
			final String clientSecret) {
		final List<Header> headers = new ArrayList<Header>();
		headers.add(new BasicHeader("X-Api-Client-Id", clientId));
		headers.add(new BasicHeader("X-Api-Sig", signUrl(url, params, clientId, clientSecret)));
		return headers;
	}

	public static List<Header> buildHeaders(final String url, final List<NameValuePair> params, final String clientId,
			final String clientSecret, final String body) {
		final List<Header> headers = new ArrayList<Header>();
		headers.add(new BasicHeader("X-Api-Client-Id", clientId));
		headers.add(new BasicHeader("X-Api-Sig", signUrlWithBody(url, params, clientId, clientSecret, body)));
		return headers;
	}

	/**
	 * Returns the lowercase hexadecimal SHA-1 digest of the given string.
	 */
	static private String sha1Hex(final String anyString) throws UnsupportedEncodingException, NoSuchAlgorithmException {
		final MessageDigest md = MessageDigest.getInstance("SHA-1");
		// ISO-8859-1 gives one byte per char, so length() matches the byte count; chars outside
		// that charset are encoded as "?".
		md.update(anyString.getBytes("iso-8859-1"), 0, anyString.length());
		final byte[] sha1hash = md.digest();
		final StringBuilder hash = new StringBuilder();
		for (final byte b : sha1hash) {
			// Writes each byte as two hex digits, high nibble first: 0xA3 gives i=10, so "a", then
			// i=3, so "3".
			final int len = 2;
			// high nibble first, then low nibble
			for (int i = (b >>> 4) & 0x0F,/**/
			j = 0; j < len; /**/
			i = b & 0x0F, j++) {
				hash.append((i >= 0 && i <= 9) ? (char) (i + '0') : (char) (i - 10 + 'a'));
			}
		}
		return hash.toString();
	}

}
