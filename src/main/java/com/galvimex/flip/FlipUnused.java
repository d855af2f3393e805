/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.galvimex.flip;

public final class FlipUnused {
}
