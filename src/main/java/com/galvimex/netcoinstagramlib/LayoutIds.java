/*
 * Holds two raw layout resource ids as numeric constants.
 */
package com.galvimex.netcoinstagramlib;

public final class LayoutIds {
    public static final int layoutMain = 2130968586;
    public static final int layoutSecondary = 2130968587;
}
