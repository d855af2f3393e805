/*
 * Bundles built here share these key names, so readers must use the same matchId and flag keys.
 */
package com.galvimex.andpush.utils;

import android.os.Bundle;

/**
 * Utility methods to create Bundles holding a match id and its alert flags.
 */
public final class MatchBundles {

	/* BUNDLE EXTRAS */
	private static final String EXTRA_ID = "matchId";
	private static final String ACBUT = "ACBUT";
	private static final String ACTEMP = "ACTEMP";
	private static final String ACCOM = "ACCOM";
	
	public static Bundle createBundle(long matchId, boolean acbut, boolean actemp, boolean accom) {
		Bundle bundle = new Bundle();
		bundle.putLong(EXTRA_ID, matchId);
		bundle.putBoolean(ACBUT, acbut);
		bundle.putBoolean(ACTEMP, actemp);
		bundle.putBoolean(ACCOM, accom);
		return bundle;
	}
	
	/**
	 * Only the match id is stored, so reading any of the three flags from this Bundle with
	 * getBoolean yields false.
	 */
	public static Bundle createBundle(long matchId) {
		Bundle bundle = new Bundle();
		bundle.putLong(EXTRA_ID, matchId);
		return bundle;
	}
	
}
