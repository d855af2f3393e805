package com.galvimex.andpush;

import com.galvimex.andcafhub.R;

public final class StringIds {

	/**
	 * String resource ids of the push API's URL templates.
	 */
	public static final int VERSION_URL = R.string.push_version_url;
	/**
	 * These are resource ids, not URLs; resolve them through Resources first.
	 */
	public static final int TAGS_URL = R.string.push_tags_url;
	public static final int REGISTER_ALERTS_URL = R.string.push_register_alerts_url;
}
