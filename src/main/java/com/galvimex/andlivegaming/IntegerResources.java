/*
 * One literal int constant and one copied from R.integer.lg_handle_height.
 */
package com.galvimex.andlivegaming;

public final class IntegerResources {

    public static final int integer7f0b0018 = 0x7f0b0018;

    public static final int handle_height = R.integer.lg_handle_height;
}
