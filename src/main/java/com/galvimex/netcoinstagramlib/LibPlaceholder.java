/*
 * Empty final class with no members or behaviour.
 */
package com.galvimex.netcoinstagramlib;

public final class LibPlaceholder {
}
