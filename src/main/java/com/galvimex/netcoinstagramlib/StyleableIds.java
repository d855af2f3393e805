/*
 * Holds attribute-id arrays in the form Android's obtainStyledAttributes takes, where each value's
 * position in its array is the index used to read it back from the resulting TypedArray. Most
 * arrays are literal numeric ids. The ids in each literal array appear in ascending order, and
 * reordering them would shift every index after the change. accountView and accountViewAccountId
 * come from the generated R.styleable class instead.
 */
package com.galvimex.netcoinstagramlib;

// Unnamed arrays carry the entry number of their first attribute in hex.
public final class StyleableIds {
    /**
     * Being 0, it selects the first entry of whichever array it is used with, e.g. 2130772001 in
     * ActionBar or 16842931 in ActionBarLayout.
     */
    public static final int styleableIndex = 0;
    /**
     * Nineteen ids. Every id of ActionMode also appears here, but at different positions:
     * 2130772038 is index 5 here and index 1 in ActionMode. An index valid for one array therefore
     * must not be reused for the other.
     */
    public static final int[] ActionBar = new int[] {
            2130772001,
            2130772033,
            2130772035,
            2130772036,
            2130772037,
            2130772038,
            2130772039,
            2130772040,
            2130772041,
            2130772042,
            2130772043,
            2130772044,
            2130772045,
            2130772046,
            2130772047,
            2130772048,
            2130772049,
            2130772050,
            2130772051
    };
    public static final int[] ActionBarLayout = new int[] {
            16842931
    };
    public static final int[] ActionMenuItemView = new int[] {
            16843071
    };
    /**
     * Empty array: a TypedArray obtained with it has length zero, so no index is valid.
     */
    public static final int[] ActionMenuView = new int[] {
    };
    public static final int[] ActionMode = new int[] {
            2130772001,
            2130772038,
            2130772039,
            2130772043,
            2130772045
    };
    public static final int[] ActivityChooserView = new int[] {
            2130772059,
            2130772060
    };
    public static final int[] styleable005d = new int[] {
            2130772061,
            2130772062
    };
    public static final int[] styleable005f = new int[] {
            2130772063
    };
    public static final int[] styleable0060 = new int[] {
            2130772064
    };
    public static final int[] styleable0061 = new int[] {
            2130772065,
            2130772066
    };
    public static final int[] styleable006c = new int[] {
            2130772076
    };
    public static final int[] styleable0070 = new int[] {
            2130772080
    };
    public static final int[] styleable0071 = new int[] {
            2130772081
    };
    public static final int[] styleable0072 = new int[] {
            2130772082
    };
    public static final int[] styleable007c = new int[] {
            2130772092,
            2130772093,
            2130772094,
            2130772095,
            2130772096,
            2130772097,
            2130772098,
            2130772099
    };
    public static final int[] styleable008a = new int[] {
            2130772106
    };
    public static final int[] styleable008b = new int[] {
            2130772107,
            2130772108,
            2130772109
    };
    public static final int[] styleable0096 = new int[] {
            2130772118
    };
    public static final int[] styleable0098 = new int[] {
            2130772120
    };
    public static final int[] styleable009b = new int[] {
            2130772123,
            2130772124,
            2130772125
    };
    public static final int[] MenuGroup = new int[] {
            16842766,
            16842960,
            16843156,
            16843230,
            16843231,
            16843232
    };
    /**
     * Shares five of MenuGroup's six ids, at shifted positions: 16842766 is index 1 here but index
     * 0 in MenuGroup. MenuGroup's 16843232 is absent here.
     */
    public static final int[] MenuItem = new int[] {
            16842754,
            16842766,
            16842960,
            16843014,
            16843156,
            16843230,
            16843231,
            16843233,
            16843234,
            16843235,
            16843236,
            16843237,
            16843375,
            2130772131,
            2130772132,
            2130772133,
            2130772134
    };
    public static final int[] MenuView = new int[] {
            16842926,
            16843052,
            16843053,
            16843054,
            16843055,
            16843056,
            16843057,
            18219093
    };
    /**
     * The single lower id sits at index 0, and four consecutive ids fill indexes 1 to 4.
     */
    public static final int[] RecyclerView = new int[] {
            16842948,
            2130772149,
            2130772150,
            2130772151,
            2130772152
    };
    public static final int[] SearchView = new int[] {
            16843039,
            16843296,
            16843364,
            2130772156,
            2130772157
    };
    public static final int[] Spinner = new int[] {
            16842927,
            16843125,
            16843126,
            16843362,
            16843436,
            16843437,
            2130772175,
            2130772176,
            2130772177,
            2130772178
    };
    public static final int[] styleable00e4 = new int[] {
            2130772196
    };
    public static final int[] styleable00e5 = new int[] {
            2130772197
    };
    public static final int[] styleable00ec = new int[] {
            2130772204
    };
    public static final int[] View = new int[] {
            16842970,
            2130772205,
            2130772206
    };

    public static final int[] accountView = R.styleable.AccountView;
    /**
     * An index into accountView, not an attribute id; read it from a TypedArray obtained with
     * accountView.
     */
    public static final int accountViewAccountId = R.styleable.AccountView_accountId;
}
