/*
 * Holds int constants: four written as literals and three copied from R, one from R.bool and two
 * from R.menu.
 */
package com.galvimex.andlivegaming;

public final class BoolResources {

    public static final int bool7f0f0003 = 0x7f0f0003;
    
    public static final int bool7f0f0005 = 0x7f0f0005;
    
    public static final int bool7f0f0006 = 0x7f0f0006;
    
    public static final int bool7f0f0007 = 0x7f0f0007;

    public static final int check_platform_status = R.bool.lg_check_platform_status;
    public static final int result_menu = R.menu.lg_result_menu;
    public static final int share_menu = R.menu.lg_share_menu;
}
