/*
 * Five int constants written as literals, each named after its own hex value; none is read from R.
 */
package com.galvimex.andlivegaming;

public final class IdResources {

    public static final int id7f09001a = 0x7f09001a;
    public static final int id7f09001b = 0x7f09001b;
    public static final int id7f09001c = 0x7f09001c;
    public static final int id7f090004 = 0x7f090004;
    public static final int id7f09001d = 0x7f09001d;
}
