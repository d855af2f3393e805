/*
 * Holds view id constants: a block of raw numeric ids, two of them named image and list, then
 * aliases to entries of the generated R.id class. Every value is a plain int, so nothing in the
 * types stops a view id from being passed where a string or layout id is expected.
 * ViewIds.comments and ViewIds.likes share names with StringIds fields but refer to views, not
 * text.
 */
package com.galvimex.netcoinstagramlib;

// Field names carry the resource entry number in hex.
public final class ViewIds {
    public static final int id00a8 = 2131624104;
    public static final int id00a7 = 2131624103;
    public static final int image = 2131623957;
    public static final int list = 2131623961;
    public static final int id0006 = 2131623942;
    public static final int id0112 = 2131624210;
    public static final int id0174 = 2131624308;
    public static final int id012f = 2131624239;
    public static final int id0018 = 2131623960;
    public static final int id0025 = 2131623973;
    public static final int id0026 = 2131623974;
    public static final int id00a9 = 2131624105;
    public static final int id0114 = 2131624212;
    public static final int id0115 = 2131624213;
    public static final int id00cc = 2131624140;
    public static final int id00cd = 2131624141;
    public static final int id0000 = 2131623936;
    public static final int id0001 = 2131623937;
    public static final int id0009 = 2131623945;
    public static final int id0118 = 2131624216;
    public static final int id0119 = 2131624217;
    public static final int id000a = 2131623946;

    // Named ids of the app's resources.
    public static final int progress = R.id.ig_progress;
    /**
     * The literal ids above are fixed numbers that match only the resource table they were taken
     * from; the aliases from here on follow R.id.
     */
    public static final int loginButton = R.id.ig_login_button;
    public static final int loginArea = R.id.ig_login_area;
    public static final int loginText = R.id.ig_login_text;
    public static final int viewSwitcher = R.id.ig_view_switcher;
    public static final int gridView = R.id.ig_grid_view;
    public static final int viewPager = R.id.ig_view_pager;
    public static final int viewPagerContainer = R.id.ig_view_pager_container;
    public static final int arrowLeft = R.id.ig_arrow_left;
    public static final int arrowRight = R.id.ig_arrow_right;
    public static final int commentInput = R.id.ig_comment_input;
    /**
     * A view id; StringIds.comments is the string of the same name.
     */
    public static final int comments = R.id.ig_comments;
    public static final int avatar = R.id.ig_avatar;
    public static final int caption = R.id.ig_caption;
    public static final int commentPreview = R.id.ig_comment_preview;
    public static final int commentsButton = R.id.ig_comments_button;
    public static final int date = R.id.ig_date;
    public static final int fullName = R.id.ig_full_name;
    public static final int likeButton = R.id.ig_like_button;
    public static final int userName = R.id.ig_user_name;
    /**
     * A view id; StringIds.likes names a string resource.
     */
    public static final int likes = R.id.ig_likes;
    public static final int tags = R.id.ig_tags;
    public static final int userPicture = R.id.ig_user_picture;
}
