package com.foxykeep.datadroid;

import com.galvimex.andcafhub.R;

/**
 * Android resource ids read by the library.
 */
public final class ResourceIds {
	/**
	 * A boolean resource id, not the flag itself: read it with getResources().getBoolean to get
	 * the value.
	 */
	public static final int enable_logs = R.bool.enable_logs;
}
