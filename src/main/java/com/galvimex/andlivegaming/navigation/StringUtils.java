/*
 * Small helpers: string truncation, null-safe upper-casing and a descending comparison of longs.
 */
package com.galvimex.andlivegaming.navigation;

public final class StringUtils {

    public static String truncateWithEllipsis(String pValue) {
        String lRet = null;
        // A string over 50 characters keeps its first 46 and gains "...", so a 60-character string
        // becomes 49 characters. Strings of 50 or fewer, and null, come back unchanged.
        if (pValue != null && pValue.length() > 50) {
            lRet = pValue.substring(0, 46) + "...";
        } else if(pValue == null || pValue.length() <= 50) {
            lRet = pValue;
        }
        return lRet;
    }

    public static String toUpperOrNull(final String pStr) {
        return pStr == null ? null : pStr.toUpperCase();
    }

    /**
     * Compares in descending order: the greater value comes first.
     */
    public static int compare(long pLong1, long pLong2) {
        if (pLong1 > pLong2) {
            return -1;
        } else if (pLong1 < pLong2) {
            return 1;
        }
        return 0;
    }

}
