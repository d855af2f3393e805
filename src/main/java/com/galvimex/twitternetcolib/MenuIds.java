/*
 * Holds a single menu resource id as an integer constant.
 */
package com.galvimex.twitternetcolib;

public final class MenuIds {

	public static final int menu7f0a0055 = 0x7f0a0055;
}
