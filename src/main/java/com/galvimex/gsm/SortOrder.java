/*
 * Names the two directions a sort can run: descending first, ascending second.
 */
package com.galvimex.gsm;

public enum SortOrder {
    DESCENDING,
    ASCENDING
}
