package com.galvimex.flip;

/**
 * Resource ids used by the flip view.
 */
public final class FlipIds {
	
	public final static int firstId;
	public final static int secondId;
	public final static int thirdId;

	static {
		// Three consecutive resource ids.
		firstId = 2131296277;
		secondId = 2131296278;
		thirdId = 2131296279;
	}
}
