/*
 * Declares a final class with no fields or methods, which no other class can extend.
 */
package com.galvimex.gsm;

public final class GsmConstants {
}
