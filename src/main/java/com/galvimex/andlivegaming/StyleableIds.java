/*
 * Holds public int arrays of ids, each grouped under a widget or feature name, plus int constants
 * set to 0 that serve as positions into those arrays. Nothing is computed here; the class is only
 * a set of constants read by other code, and each array is final only as a reference, so an
 * element written by any caller is seen by every reader of that array.
 */
package com.galvimex.andlivegaming;

public final class StyleableIds {

    /**
     * Within each non-empty array the values run in ascending order, and one id can appear in
     * several arrays, such as the first value here, which ActionMode also lists.
     */
    public static final int[] ActionBar = {2130772001, 2130772033, 2130772035, 2130772036, 2130772037, 2130772038,
            2130772039, 2130772040, 2130772041, 2130772042, 2130772043, 2130772044, 2130772045, 2130772046,
            2130772047, 2130772048, 2130772049, 2130772050, 2130772051};
    /**
     * UnsetValueA, UnsetValueB and UnsetValueC hold 0 and are not named after any array, so which
     * array they index is decided only by the code that reads them.
     */
    public static final int UnsetValueA = 0;
    public static final int UnsetValueB = 0;
    public static final int[] ActionBarLayout = {16842931};
    public static final int UnsetValueC = 0;
    public static final int[] ActionMenuItemView = {16843071};
    /**
     * ActionMenuView is empty, so reading it at index 0, the value of every index constant here,
     * would throw ArrayIndexOutOfBoundsException.
     */
    public static final int[] ActionMenuView = new int[0];
    /**
     * Every id in ActionMode also appears in ActionBar, in the same relative order.
     */
    public static final int[] ActionMode = {2130772001, 2130772038, 2130772039, 2130772043, 2130772045};
    public static final int[] ActivityChooserView = {2130772059, 2130772060};
    public static final int[] TabIndicatorAttrs = {2130772061, 2130772062};
    public static final int[] TabTextAttrs = {2130772063};
    public static final int[] TabIconAttrs = {2130772064};
    public static final int[] SlidingPaneAttrs = {2130772065, 2130772066};
    /**
     * ListItemAttrs shares ids with other arrays: its first value also opens RecyclerView, and its
     * second also appears in TextInputAttrs, ButtonBarAttrs and ScrollAttrs.
     */
    public static final int[] ListItemAttrs = {16842948, 16842964, 2130771997, 2130772025, 2130772067, 2130772068,
            2130772069, 2130772070, 2130772071};
    public static final int[] DrawerAttrs = {2130772076};
    public static final int[] ProgressAttrs = {2130772080};
    public static final int[] SwitchAttrs = {2130772081};
    /**
     * Each index constant named after an array is 0 and points at the only element of its
     * one-element array; inserting an id ahead of an existing one in any array would shift the
     * position such a constant refers to.
     */
    public static final int SwitchAttrs_fitFontEnabled = 0;
    public static final int[] ToolbarAttrs = {2130772082};
    public static final int ToolbarAttrs_maxLines = 0;
    public static final int[] CalendarAttrs = {2130772092, 2130772093, 2130772094, 2130772095, 2130772096,
            2130772097, 2130772098, 2130772099};
    public static final int[] ChipAttrs = {2130772106};
    public static final int[] BadgeAttrs = {2130772107, 2130772108, 2130772109};
    public static final int[] CardAttrs = {2130772110, 2130772111, 2130772112, 2130772113, 2130772114, 2130772115,
            2130772116, 2130772117};
    public static final int[] FabAttrs = {2130772119};
    public static final int FabAttrs_borderSize = 0;
    public static final int[] SnackbarAttrs = {2130772120};
    public static final int[] TextInputAttrs = {16842964, 2130771997, 2130772022, 2130772025, 2130772034,
            2130772121, 2130772122};
    public static final int[] ToggleAttrs = {2130772123, 2130772124, 2130772125};
    public static final int[] MenuGroup = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] MenuItem = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
            16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130772131, 2130772132, 2130772133,
            2130772134};
    public static final int[] MenuView = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
            18219093};
    public static final int[] RecyclerView = {16842948, 2130772149, 2130772150, 2130772151, 2130772152};
    public static final int[] SearchView = {16843039, 16843296, 16843364, 2130772156, 2130772157};
    public static final int[] Spinner = {16842927, 16843125, 16843126, 16843362, 16843436, 16843437, 2130772175,
            2130772176, 2130772177, 2130772178};
    public static final int[] ButtonBarAttrs = {16842901, 16842904, 16842964, 2130772022, 2130772185, 2130772186,
            2130772187, 2130772188, 2130772189, 2130772190, 2130772191, 2130772192, 2130772193, 2130772194,
            2130772195};
    public static final int[] AvatarAttrs = {2130772196};
    public static final int[] DividerAttrs = {2130772197};
    public static final int[] ScrollAttrs = {16842964, 2130772022, 2130772201, 2130772202, 2130772203};
    public static final int[] ImageAttrs = {2130772204};
    public static final int[] View = {16842970, 2130772205, 2130772206};
    public static final int[] HeaderAttrs = {2130772207, 2130772208, 2130772209, 2130772210, 2130772211,
            2130772212};
    /**
     * The lowercase-named arrays at the end continue the same ascending run of values as the
     * arrays above them and share no value with any other array.
     */
    public static final int[] com_facebook_friend_picker_fragment = {2130772220};
    public static final int[] com_facebook_login_view = {2130772221, 2130772222, 2130772223, 2130772224};
    public static final int[] com_facebook_picker_fragment = {2130772225, 2130772226, 2130772227, 2130772228,
            2130772229, 2130772230, 2130772231};
    public static final int[] com_facebook_place_picker_fragment = {2130772232, 2130772233, 2130772234,
            2130772235};
    public static final int[] com_facebook_profile_picture_view = {2130772236, 2130772237};

}
