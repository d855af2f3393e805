package com.galvimex.netcoinstagramlib;

// Field names carry the resource entry number in hex.
public final class AttrIds {
    /**
     * Literal ids are fixed when compiled and do not follow a regenerated resource table. If
     * resources are added or reordered, each value must be updated by hand to stay in step with
     * the field name.
     */
    public static final int attr006b = 2130903147;
    public static final int attr006c = 2130903148;
    public static final int attr006e = 2130903150;
    public static final int attr0073 = 2130903155;
    public static final int attr007c = 2130903164;
    public static final int attr007d = 2130903165;
    public static final int attr007e = 2130903166;
    public static final int attr00aa = 2130903210;
    public static final int attr00cc = 2130903244;
    public static final int attr00cd = 2130903245;

    // Layouts of the library's own screens, which the app does not open.
    public static final int instagramFragment = R.layout.ig_fragment_list;
    /**
     * This and instagramItem point to the same layout, so any change to that layout shows up in
     * both.
     */
    public static final int instagramListItem = R.layout.item_social_loader;
    public static final int instagramItem = R.layout.item_social_loader;
    public static final int gridFragment = R.layout.ig_fragment_grid;
    public static final int gridItem = R.layout.ig_item_grid;
    public static final int listItem = R.layout.ig_item_list;
    public static final int myInstagramFragment = R.layout.ig_fragment_self;
    public static final int commentDialog = R.layout.ig_dialog_comment;
    public static final int feedPagerItem = R.layout.ig_item_pager;
    // Row of an empty list, shared with the app's lists.
    public static final int noResults = R.layout.item_social_no_results;
}
