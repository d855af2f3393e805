/*
 * Holds the icon's drawable resource id as a constant.
 */
package com.galvimex.twitternetcolib;

public final class DrawableIds {
	public static final int drawableIcon = 2131230758;
}
