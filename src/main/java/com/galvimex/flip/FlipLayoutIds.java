/*
 * Holds six int ids, each set once in the static block; like other static finals assigned there,
 * they cannot be used as switch case labels.
 */
package com.galvimex.flip;

/**
 * Resource ids used by the flip view.
 */
public final class FlipLayoutIds {
	
	public final static int firstLayout;
	public final static int secondLayout;
	public final static int thirdLayout;
	public final static int fourthLayout;
	public final static int fifthLayout;
	public final static int sixthLayout;

	static {
		firstLayout = 2131558492;
		secondLayout = 2131558493;
		thirdLayout = 2131558494;
		fourthLayout = 2131558495;
		fifthLayout = 2131558496;
		sixthLayout = 2131558497;
	}
}
