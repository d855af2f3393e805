/*
 * Declares an empty final class with no constants.
 */
package com.galvimex.twitternetcolib;

public final class ReservedIds {
}
