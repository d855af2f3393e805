/*
 * Holds two dimension resource ids as integer constants.
 */
package com.galvimex.twitternetcolib;

public final class DimenIds {
	public static final int dimen7f070000 = 0x7f070000;
	public static final int dimen7f070001 = 0x7f070001;
}
