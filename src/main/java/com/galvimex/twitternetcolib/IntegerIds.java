/*
 * Holds the integer resource id used for a dialog title.
 */
package com.galvimex.twitternetcolib;

public final class IntegerIds {
	public static final int integerDialogTitle = 2131558641;
}
