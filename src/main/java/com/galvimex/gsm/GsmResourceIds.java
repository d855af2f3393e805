package com.galvimex.gsm;

// CHECKSTYLE:OFF
public final class GsmResourceIds {
    
    /**
     * Points at the array resource with the real suffix for this label set.
     */
    public static final int LIVE_MATCH_TABS_ROW_LABEL = R.array.live_match_tabs_row_label_real;
    public static final int NEWS_ROW_SECTION = R.array.news_row_section_real;
}
// CHECKSTYLE:ON
