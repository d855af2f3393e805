/*
 * Declares an empty final class that holds no state or behaviour and cannot be subclassed.
 */
package com.galvimex.gsm;

public final class GsmPlaceholder {

}
