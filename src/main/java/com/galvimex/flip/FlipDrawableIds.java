/*
 * Holds seven int ids, each set once in a static block; because they are set there rather than
 * inline, they are not compile-time constants and cannot serve as switch case labels.
 */
package com.galvimex.flip;

/**
 * Resource ids used by the flip view.
 */
public final class FlipDrawableIds {
	
	public final static int firstDrawable;
	public final static int secondDrawable;
	public final static int thirdDrawable;
	public final static int fourthDrawable;	
	public final static int fifthDrawable;
	public final static int sixthDrawable;
	public final static int seventhDrawable;
	
	static {
		firstDrawable = 2131230859;
		secondDrawable = 2131230860;
		thirdDrawable = 2131230861;
		fourthDrawable = 2131230862;
		fifthDrawable = 2131230863;		
		sixthDrawable = 2131230864;		
		seventhDrawable = 2131230865;		
	}
}
