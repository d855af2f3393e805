/*
 * Declares a final class with no members, so it holds no constants and cannot be subclassed.
 */
package com.galvimex.andlivegaming;

public final class LiveGamingResources {
}
