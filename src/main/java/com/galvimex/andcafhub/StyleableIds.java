/*
 * Holds constant int arrays of attribute ids, one array per named group, with no methods or
 * lookups. The ids fall in two numeric ranges; arrays that mix them list the smaller ones first,
 * and the entries of every array are in ascending order. Many ids recur across groups, so changing
 * a value in one array does not change the same id elsewhere. The fields are final, but callers
 * can still overwrite their elements.
 */
package com.galvimex.andcafhub;

public final class StyleableIds {
  /**
   * Nineteen entries; all five entries of ActionMode also appear here.
   */
  public static final int[] ActionBar = {
    2130772001, 2130772033, 2130772035, 2130772036, 2130772037, 2130772038,
    2130772039, 2130772040, 2130772041, 2130772042, 2130772043, 2130772044, 2130772045, 2130772046, 2130772047,
    2130772048, 2130772049, 2130772050, 2130772051,
  };
  public static final int[] ActionBarLayout = {
    16842931,
  };
  /**
   * From this group on, each group's newly used larger-range ids continue one unbroken ascending
   * run in declaration order, ending at 2130772237 in the last array.
   */
  public static final int[] ActionBarWindow = {
    2130772052, 2130772053, 2130772054, 2130772055, 2130772056, 2130772057,
    2130772058,
  };
  public static final int[] ActionMenuItemView = {
    16843071,
  };
  /**
   * Zero length, so any indexed read from it throws ArrayIndexOutOfBoundsException.
   */
  public static final int[] ActionMenuView = {
  };
  public static final int[] ActionMode = {
    2130772001, 2130772038, 2130772039, 2130772043, 2130772045,
  };
  public static final int[] ActivityChooserView = {
    2130772059, 2130772060,
  };
  public static final int[] ButtonBarExtra = {
    2130772061, 2130772062,
  };
  public static final int[] SearchViewExtra = {
    2130772063,
  };
  public static final int[] AlertDialogExtra = {
    2130772064,
  };
  public static final int[] ColorStateExtra = {
    2130772065, 2130772066,
  };
  /**
   * Four entries recur elsewhere: 16842948 in RecyclerView, 16842964 in WindowExtra,
   * ListPopupExtra and RatingBarExtra, and 2130771997 and 2130772025 in WindowExtra.
   */
  public static final int[] ViewCompatExtra = {
    16842948, 16842964, 2130771997, 2130772025, 2130772067, 2130772068, 2130772069,
    2130772070, 2130772071,
  };
  public static final int[] FontFamilyExtra = {
    2130772072, 2130772073, 2130772074,
  };
  public static final int[] CompatTextView = {
    2130772075,
  };
  public static final int[] CompatTextExtra = {
    2130772076,
  };
  public static final int[] PopupThemeExtra = {
    2130772077, 2130772078, 2130772079,
  };
  public static final int[] SwitchCompatExtra = {
    2130772080,
  };
  public static final int[] TabLayoutExtra = {
    2130772081,
  };
  public static final int[] ToolbarExtra = {
    2130772082,
  };
  public static final int[] CardViewExtra = {
    2130772083, 2130772084, 2130772085, 2130772086, 2130772087, 2130772088, 2130772089,
    2130772090, 2130772091,
  };
  public static final int[] PreferenceExtra = {
    2130772092, 2130772093, 2130772094, 2130772095, 2130772096, 2130772097, 2130772098,
    2130772099,
  };
  public static final int[] ProgressExtra = {
    2130772100, 2130772101, 2130772102, 2130772103, 2130772104, 2130772105,
  };
  public static final int[] ScrollViewExtra = {
    2130772106,
  };
  public static final int[] SpinnerExtra = {
    2130772107, 2130772108, 2130772109,
  };
  public static final int[] SlidingPaneExtra = {
    2130772110, 2130772111, 2130772112, 2130772113, 2130772114, 2130772115, 2130772116,
    2130772117,
  };
  public static final int[] StyledExtra = {
    2130772118,
  };
  public static final int[] TextInputExtra = {
    2130772119,
  };
  public static final int[] ThemeExtra = {
    2130772120,
  };
  /**
   * 2130772022 is also in ListPopupExtra and RatingBarExtra; the closing pair 2130772121 and
   * 2130772122 belongs only to this group.
   */
  public static final int[] WindowExtra = {
    16842964, 2130771997,
    2130772022, 2130772025, 2130772034, 2130772121, 2130772122,
  };
  public static final int[] CircleImageExtra = {
    2130772123, 2130772124, 2130772125,
  };
  /**
   * Its first id, 2130772042, is also an ActionBar entry.
   */
  public static final int[] LinearLayoutICS = {
    2130772042, 2130772126, 2130772127,
  };
  public static final int[] LoadingImageView = {
    2130772128, 2130772129, 2130772130,
  };
  /**
   * Five of its six ids recur in MenuItem; 16843232 appears only here.
   */
  public static final int[] MenuGroup = {
    16842766, 16842960, 16843156, 16843230, 16843231, 16843232,
  };
  /**
   * Thirteen ids in the smaller range followed by four in the larger, seventeen in all.
   */
  public static final int[] MenuItem = {
    16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
    16843233, 16843234, 16843235, 16843236, 16843237, 16843375,
    2130772131, 2130772132, 2130772133, 2130772134,
  };
  /**
   * Its last id, 18219093, is the only one in any array that lies between the two ranges.
   */
  public static final int[] MenuView = {
    16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
    18219093,
  };
  public static final int[] MapViewExtra = {
    2130772135, 2130772136, 2130772137, 2130772138, 2130772139, 2130772140, 2130772141,
    2130772142, 2130772143, 2130772144, 2130772145, 2130772146, 2130772147,
    2130772148,
  };
  public static final int[] RecyclerView = {
    16842948, 2130772149, 2130772150, 2130772151, 2130772152,
  };
  public static final int[] ExpandableExtra = {
    2130772153, 2130772154, 2130772155,
  };
  /**
   * Shares no id with SearchViewExtra; likewise, Spinner and SpinnerExtra, and Theme and
   * ThemeExtra, have no ids in common.
   */
  public static final int[] SearchView = {
    16843039, 16843296, 16843364, 2130772156, 2130772157,
  };
  public static final int[] SignInButton = {
    2130772158, 2130772159, 2130772160,
  };
  public static final int[] NavigationExtra = {
    2130772161, 2130772162, 2130772163, 2130772164, 2130772165, 2130772166, 2130772167,
    2130772168, 2130772169, 2130772170, 2130772171, 2130772172, 2130772173,
    2130772174,
  };
  public static final int[] Spinner = {
    16842927, 16843125, 16843126, 16843362, 16843436, 16843437, 2130772175,
    2130772176, 2130772177, 2130772178,
  };
  public static final int[] Theme = {
    2130772179, 2130772180, 2130772181, 2130772182, 2130772183, 2130772184,
  };
  /**
   * Fifteen entries; 16842901 and 16842904 also open DatePickerExtra.
   */
  public static final int[] ListPopupExtra = {
    16842901, 16842904, 16842964, 2130772022, 2130772185, 2130772186, 2130772187,
    2130772188, 2130772189, 2130772190, 2130772191, 2130772192, 2130772193,
    2130772194, 2130772195,
  };
  public static final int[] DrawerExtra = {
    2130772196,
  };
  public static final int[] ToggleExtra = {
    2130772197,
  };
  public static final int[] SeekBarExtra = {
    2130772198, 2130772199, 2130772200,
  };
  /**
   * Its first two ids also appear in WindowExtra and ListPopupExtra.
   */
  public static final int[] RatingBarExtra = {
    16842964, 2130772022, 2130772201, 2130772202, 2130772203,
  };
  public static final int[] CheckableExtra = {
    2130772204,
  };
  public static final int[] View = {
    16842970, 2130772205, 2130772206,
  };
  public static final int[] TimePickerExtra = {
    2130772207, 2130772208, 2130772209, 2130772210, 2130772211, 2130772212,
  };
  public static final int[] DatePickerExtra = {
    16842901, 16842904, 16842998, 2130772213, 2130772214, 2130772215, 2130772216,
    2130772217, 2130772218, 2130772219,
  };
  /**
   * The last five arrays hold only ids that no other group uses.
   */
  public static final int[] com_facebook_friend_picker_fragment = {
    2130772220,
  };
  public static final int[] com_facebook_login_view = {
    2130772221, 2130772222, 2130772223, 2130772224,
  };
  public static final int[] com_facebook_picker_fragment = {
    2130772225, 2130772226, 2130772227, 2130772228, 2130772229, 2130772230, 2130772231,
  };
  public static final int[] com_facebook_place_picker_fragment = {
    2130772232, 2130772233, 2130772234, 2130772235,
  };
  public static final int[] com_facebook_profile_picture_view = {
    2130772236, 2130772237,
  };
}
