// Stand-in for SlidingMenu's menu-item click callback (obfuscated name).
package com.slidingmenu.lib.fragment;

public interface h {
    boolean SlidingMenuItemClick(int item);
}
