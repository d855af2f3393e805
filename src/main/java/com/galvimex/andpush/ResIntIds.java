/*
 * Resource id of the version-check interval, compared with the time since lastVersionCheck.
 */
package com.galvimex.andpush;

public final class ResIntIds {

	public static final int VERSION_CHECK_INTERVAL = 2131427332;
}
