/*
 * Declares an empty final class that has no members.
 */
package com.galvimex.signing;

public final class SigningHelper {

}
