/*
 * Holds the two string resource ids whose values FayeClient joins into the server URI.
 */
package com.galvimex.faye;

public final class ResourceIds {
	public static final int hostRes = 2131100349;
	public static final int pathRes = 2131100350;
}
