package com.galvimex.andlivegaming;

/**
 * Menu resource ids of the game screens.
 */
public final class MenuResources {

    /**
     * Copies the menu resource's id when the class loads.
     */
    public static final int my_leagues = R.menu.lg_my_leagues_menu;
}
