/*
 * Builds argument bundles that hold an id under the key "id", either as its decimal string or as a
 * long.
 */
package com.galvimex.twitternetcolib;

import android.os.Bundle;

public final class BundleFactory {
	
	public static Bundle createIdStringBundle(long id) {
		Bundle args = new Bundle();
        args.putString("id", String.valueOf(id));
        return args;
	}
	
	public static Bundle createIdBundle(long id) {
		Bundle args = new Bundle();
        args.putLong("id", id);
        return args;
	}
}
