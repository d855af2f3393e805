/*
 * Attribute arrays passed to obtainStyledAttributes, and indexes into them: urlIndex and
 * defaultDrawableIndex index asyncImageViewAttrs, layoutIdIndex indexes loaderAttrs.
 */
package com.galvimex.asyncimageview;

public final class Styleables {
	public static final int layoutIdIndex;
	public static final int defaultDrawableIndex;
	public static final int urlIndex;

	public static final int[] asyncImageViewAttrs;
	public static final int[] loaderAttrs;

	static {
		layoutIdIndex = 0;
		defaultDrawableIndex = 0;
		urlIndex = 1;

		asyncImageViewAttrs = new int[]{2130772061, 2130772062};
		loaderAttrs = new int[]{2130772063};
	}
}
