/*
 * Declares an empty final class with no members or behavior.
 */
package com.galvimex.faye;

public final class FayeHelper {
}
