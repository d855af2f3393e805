/*
 * Holds one nine-entry attribute array and nine named indexes into it.
 */
package com.galvimex.flip;

public final class FlipStyleables {

	/**
	** Attribute ids of the flip view; the int constants below are indexes
	** into this array.
	**/
	public static final int[] flipAttrs;
	
	public static final int valueTwo;		  

	public static final int valueThree;

	public static final int valueFive;
	
	public static final int valueFour;
	
	public static final int valueSix;		  

	public static final int valueEight;

	public static final int valueSeven;
	
	public static final int valueZero;
	
	public static final int valueOne;

	static {
		// The nine indexes cover 0 through 8 once each, so every entry of flipAttrs has exactly
		// one name; declaration order differs from index order.
		valueTwo = 2;
		valueThree = 3;
		valueFive = 5;
		valueFour = 4;
		valueSix = 6;		  
		valueEight = 8;
		valueSeven = 7;
		valueZero = 0;
		valueOne = 1;
		flipAttrs = new int[]{2130772083, 2130772084, 2130772085, 2130772086, 2130772087, 2130772088, 2130772089, 2130772090,
				2130772091};
	}
}
