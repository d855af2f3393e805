package com.galvimex.flip;

/**
 * Resource id used by the flip view.
 *
 */
public final class FlipLayoutId {

	public final static int flipLayoutId;

	static {
		// Single layout resource id.
		flipLayoutId = 2131427343;
	}
}
