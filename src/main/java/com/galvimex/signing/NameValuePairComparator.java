package com.galvimex.signing;

import java.util.Comparator;

import org.apache.http.NameValuePair;

// A comparator for NameValuePairs, to be used to sort a list of them
final class NameValuePairComparator implements Comparator {
	/**
	 * Orders by name only; equal names keep their order because Collections.sort is stable.
	 */
	@Override
	public int compare(final Object object1, final Object object2) {
		final NameValuePair nvPair1 = (NameValuePair) object1;
		final NameValuePair nvPair2 = (NameValuePair) object2;

		return nvPair1.getName().compareTo(nvPair2.getName());
	}
}
