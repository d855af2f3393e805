/*
 * Declares an empty final class with no members or behavior.
 */
package com.galvimex.andcafhub;

public final class Placeholder {
}
