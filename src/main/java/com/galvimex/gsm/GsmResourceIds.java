package com.galvimex.gsm;

// CHECKSTYLE:OFF
public final class GsmResourceIds {
    
    /**
     * Points at the array resource with the real suffix for this label set.
     */
    public static final int LIVE_MATCH_TABS_ROW_LABEL = R.array.live_match_tabs_row_label_real;
    public static final int NEWS_ROW_SECTION = R.array.news_row_section_real;

    /**
     * String resources holding ids the feeds take: the app's own team, the team and apps used when a
     * request names none, and the path parameter of the previous/next match request.
     */
    public static final int teamId = R.string.gsm_team_id;
    public static final int defaultTeamId = R.string.gsm_default_team_id;
    public static final int defaultAppsId = R.string.gsm_default_apps_id;
    public static final int prevNextMatchPathParam = R.string.gsm_prev_next_match_path_param;
}
// CHECKSTYLE:ON
