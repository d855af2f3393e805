/*
 * Holds drawable constants in two blocks. The first has fourteen literal values, each named after
 * its own hex digits and listed in rising order. The second has seventeen references copied from
 * R.drawable in ASCII order of field name.
 */
package com.galvimex.andlivegaming;

public final class DrawableResources {
    
    /**
     * This value is written out and stays fixed whatever R.drawable holds, and its name repeats
     * its hex digits.
     */
    public static final int drawable7f02005e = 0x7f02005e;

    public static final int drawable7f02005f = 0x7f02005f;
    
    public static final int drawable7f020097 = 0x7f020097;
    
    public static final int drawable7f020098 = 0x7f020098;
    
    public static final int drawable7f0200a0 = 0x7f0200a0;
    
    public static final int drawable7f0200a1 = 0x7f0200a1;
    
    public static final int drawable7f020117 = 0x7f020117;
    
    public static final int drawable7f020149 = 0x7f020149;

    public static final int drawable7f020157 = 0x7f020157;
    
    public static final int drawable7f020158 = 0x7f020158;
    
    public static final int drawable7f020159 = 0x7f020159;
    
    public static final int drawable7f020181 = 0x7f020181;
    
    public static final int drawable7f0201b2 = 0x7f0201b2;
    
    public static final int drawable7f0201ce = 0x7f0201ce;

    /**
     * Each field from here on reads its value from R.drawable, so it follows that class rather
     * than a written-out number.
     */
    public static final int countdown_center = R.drawable.lg_countdown_center;
    public static final int defaultTeamLogo = R.drawable.lg_default_team_logo;
    public static final int default_avatar = R.drawable.lg_default_avatar;
    public static final int default_trophy = R.drawable.lg_default_trophy;
    /**
     * mi and mj hold the same entries as statusInProgressBackground and statusNotLiveBackground,
     * and mr holds the same entry as defaultTeamLogo, so each pair resolves to one drawable.
     */
    public static final int mi = R.drawable.lg_status_in_progress_background;
    public static final int mj = R.drawable.lg_status_not_live_background;
    public static final int mr = R.drawable.lg_default_team_logo;
    public static final int percent_background = R.drawable.lg_percent_background;
    public static final int percent_background_small = R.drawable.lg_percent_background_small;
    public static final int points_bad_background = R.drawable.lg_points_bad_background;
    public static final int points_good_background = R.drawable.lg_points_good_background;
    public static final int result_poll = R.drawable.lg_result_poll;
    public static final int result_right = R.drawable.lg_result_right;
    public static final int result_wrong = R.drawable.lg_result_wrong;
    public static final int statusInProgressBackground = R.drawable.lg_status_in_progress_background;
    public static final int statusNotLiveBackground = R.drawable.lg_status_not_live_background;
    public static final int timer_warning_icon = R.drawable.lg_timer_warning_icon;
}
