/*
 * Resource ids of boolean flags read with Resources.getBoolean.
 */
package com.galvimex.andpush;

public final class ResBoolIds {

	public static final int VERSION_CHECK_ENABLED = 2131296276;
	public static final int ALERTS_DISABLED = 2131296286;
}
