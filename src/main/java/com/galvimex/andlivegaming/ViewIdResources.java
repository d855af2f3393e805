/*
 * Collects view id constants in two blocks. The first writes each value as a literal: some fields
 * are named after their own hex digits, and others have plain names such as email or title. The
 * second copies entries from R.id in ASCII order of field name, and several of its names point at
 * the same R entry. Which block a field sits in decides whether its value comes from R or is fixed
 * here.
 */
package com.galvimex.andlivegaming;

public final class ViewIdResources {

    /**
     * This plain-named field is a literal, not read from R, so it keeps this value whatever R.id
     * holds.
     */
    public static final int description = 0x7f0e010b;

    public static final int email = 0x7f0e0103;

    /**
     * The viewId fields keep name and value in step, as viewId7f0e00a8 holds 0x7f0e00a8, and an
     * edit to one should change the other.
     */
    public static final int viewId7f0e00a8 = 0x7f0e00a8;

    public static final int viewId7f0e017d = 0x7f0e017d;

    public static final int handle = 0x7f0e00d5;

    public static final int image = 0x7f0e0015;

    public static final int list = 0x7f0e0019;

    public static final int viewId7f0e0006 = 0x7f0e0006;
    
    public static final int viewId7f0e0102 = 0x7f0e0102;
    
    public static final int viewId7f0e00e3 = 0x7f0e00e3;
    
    public static final int viewId7f0e00c2 = 0x7f0e00c2;
    
    public static final int viewId7f0e00ea = 0x7f0e00ea;
    
    public static final int viewId7f0e0121 = 0x7f0e0121;
    
    public static final int viewId7f0e0139 = 0x7f0e0139;
    
    public static final int viewId7f0e00de = 0x7f0e00de;
    
    /**
     * The literal block follows no numeric order; 0x7f0e00d7 comes after 0x7f0e00de and before
     * 0x7f0e00cf, so a value can only be found by scanning.
     */
    public static final int viewId7f0e00d7 = 0x7f0e00d7;
    
    public static final int viewId7f0e00cf = 0x7f0e00cf;
    
    public static final int viewId7f0e0101 = 0x7f0e0101;

    public static final int viewId7f0e0013 = 0x7f0e0013;

    public static final int viewId7f0e016a = 0x7f0e016a;

    public static final int viewId7f0e00f8 = 0x7f0e00f8;

    public static final int viewId7f0e00f7 = 0x7f0e00f7;

    public static final int viewId7f0e0092 = 0x7f0e0092;

    public static final int viewId7f0e00f2 = 0x7f0e00f2;

    public static final int viewId7f0e00c5 = 0x7f0e00c5;

    public static final int viewId7f0e00b6 = 0x7f0e00b6;

    public static final int viewId7f0e00ce = 0x7f0e00ce;

    public static final int viewId7f0e0134 = 0x7f0e0134;

    public static final int viewId7f0e0017 = 0x7f0e0017;

    public static final int viewId7f0e0109 = 0x7f0e0109;

    public static final int viewId7f0e00f9 = 0x7f0e00f9;
    
    public static final int viewId7f0e00ed = 0x7f0e00ed;
    
    public static final int viewId7f0e00ee = 0x7f0e00ee;
    
    public static final int viewId7f0e00ef = 0x7f0e00ef;
    
    public static final int viewId7f0e00f0 = 0x7f0e00f0;
    
    public static final int viewId7f0e0163 = 0x7f0e0163;
    
    public static final int viewId7f0e0164 = 0x7f0e0164;
    
    public static final int viewId7f0e00e9 = 0x7f0e00e9;
    
    public static final int viewId7f0e00e2 = 0x7f0e00e2;
    
    public static final int viewId7f0e0105 = 0x7f0e0105;

    public static final int viewId7f0e00e6 = 0x7f0e00e6;
    
    public static final int viewId7f0e0160 = 0x7f0e0160;
    
    public static final int viewId7f0e00f5 = 0x7f0e00f5;
    
    public static final int viewId7f0e01b4 = 0x7f0e01b4;
    
    public static final int viewId7f0e00e7 = 0x7f0e00e7;
    
    public static final int viewId7f0e00ff = 0x7f0e00ff;
    
    public static final int viewId7f0e00fe = 0x7f0e00fe;
    
    public static final int viewId7f0e00dc = 0x7f0e00dc;
    
    public static final int viewId7f0e00e0 = 0x7f0e00e0;

    public static final int viewId7f0e00df = 0x7f0e00df;

    public static final int viewId7f0e00be = 0x7f0e00be;
    
    public static final int viewId7f0e0075 = 0x7f0e0075;
    
    public static final int viewId7f0e00fb = 0x7f0e00fb;
    
    public static final int viewId7f0e00eb = 0x7f0e00eb;
    
    public static final int viewId7f0e00e5 = 0x7f0e00e5;
    
    public static final int viewId7f0e0167 = 0x7f0e0167;
    
    public static final int viewId7f0e0166 = 0x7f0e0166;
    
    public static final int viewId7f0e010a = 0x7f0e010a;
    
    public static final int viewId7f0e00d8 = 0x7f0e00d8;
    
    public static final int viewId7f0e00d0 = 0x7f0e00d0;
    
    public static final int viewId7f0e00d1 = 0x7f0e00d1;
    
    public static final int viewId7f0e00d2 = 0x7f0e00d2;
    
    public static final int viewId7f0e00b5 = 0x7f0e00b5;

    public static final int viewId7f0e00f6 = 0x7f0e00f6;

    public static final int viewId7f0e0107 = 0x7f0e0107;

    /**
     * This field is a literal and is distinct from name1 and name2 further down, which take their
     * values from R.id.
     */
    public static final int name = 0x7f0e00dd;

    public static final int viewId7f0e0108 = 0x7f0e0108;
    
    public static final int viewId7f0e010c = 0x7f0e010c;
    
    public static final int viewId7f0e00f3 = 0x7f0e00f3;
    
    public static final int viewId7f0e00fc = 0x7f0e00fc;
    
    public static final int viewId7f0e00e1 = 0x7f0e00e1;

    public static final int viewId7f0e011d = 0x7f0e011d;
    
    public static final int viewId7f0e011e = 0x7f0e011e;
    
    public static final int viewId7f0e00d3 = 0x7f0e00d3;
    
    public static final int viewId7f0e0135 = 0x7f0e0135;
    
    public static final int viewId7f0e01b9 = 0x7f0e01b9;
    
    public static final int viewId7f0e01ba = 0x7f0e01ba;
    
    public static final int viewId7f0e01bb = 0x7f0e01bb;
    
    public static final int viewId7f0e01bc = 0x7f0e01bc;
    
    public static final int viewId7f0e011f = 0x7f0e011f;
    
    public static final int viewId7f0e0120 = 0x7f0e0120;
    
    public static final int viewId7f0e00fd = 0x7f0e00fd;
    
    public static final int viewId7f0e0104 = 0x7f0e0104;
    
    public static final int viewId7f0e00d4 = 0x7f0e00d4;
    
    public static final int viewId7f0e0165 = 0x7f0e0165;
    
    public static final int viewId7f0e0162 = 0x7f0e0162;
    
    public static final int viewId7f0e001c = 0x7f0e001c;
    
    public static final int viewId7f0e0169 = 0x7f0e0169;
    
    public static final int viewId7f0e00da = 0x7f0e00da;
    
    public static final int viewId7f0e0161 = 0x7f0e0161;
    
    public static final int viewId7f0e00fa = 0x7f0e00fa;
    
    /**
     * position, score, status, time and title are also fixed literals, not R references.
     */
    public static final int position = 0x7f0e0168;
    
    public static final int score = 0x7f0e011c;
    
    public static final int status = 0x7f0e0122;
    
    public static final int time = 0x7f0e009f;
    
    public static final int title = 0x7f0e0061;

    /**
     * From here each value is read from R.id. Fields are in ASCII order of name, with digits
     * before letters and upper case before lower case, so new entries can be placed by name.
     */
    public static final int answer = R.id.answer;
    public static final int answer1 = R.id.answer1;
    public static final int answer2 = R.id.answer2;
    public static final int answer3 = R.id.answer3;
    public static final int answer4 = R.id.answer4;
    public static final int answerLabel = R.id.answerLabel;
    public static final int answerPoints = R.id.answerPoints;
    public static final int answerText = R.id.answerText;
    public static final int answers_view = R.id.answers_view;
    public static final int avatar = R.id.avatar;
    public static final int avatar_edit_profile = R.id.avatar_edit_profile;
    public static final int awayLogo = R.id.awayLogo;
    public static final int awayName = R.id.awayName;
    public static final int base_layout = R.id.base_layout;
    public static final int bottomDivider = R.id.bottomDivider;
    public static final int checkBox = R.id.checkBox;
    public static final int check_text = R.id.check_text;
    public static final int closed_view = R.id.closed_view;
    public static final int countdown = R.id.countdown;
    public static final int date = R.id.date;
    public static final int edit_profile = R.id.edit_profile;
    public static final int event_ranking_container = R.id.event_ranking_container;
    public static final int facebook_login_button = R.id.facebook_login_button;
    public static final int footerBtn1 = R.id.footerBtn1;
    public static final int footerBtn2 = R.id.footerBtn2;
    public static final int good_or_bad = R.id.good_or_bad;
    public static final int good_or_bad_layout = R.id.good_or_bad_layout;
    public static final int hint = R.id.hint;
    public static final int histogram = R.id.histogram;
    public static final int homeLogo = R.id.homeLogo;
    public static final int homeName = R.id.homeName;
    public static final int icon = R.id.icon;
    public static final int join_private = R.id.join_private;
    public static final int league_count = R.id.league_count;
    public static final int league_name = R.id.league_name;
    public static final int leagues_list = R.id.leagues_list;
    public static final int loader_progress = R.id.loader_progress;
    public static final int loader_text = R.id.loader_text;
    /**
     * The field name and the R name differ here, since this field holds R.id.connexion.
     */
    public static final int login_button = R.id.connexion;
    public static final int login_edit_profile = R.id.login_edit_profile;
    public static final int login_email = R.id.login_email;
    public static final int login_password = R.id.login_password;
    public static final int logo1 = R.id.logo1;
    public static final int logo2 = R.id.logo2;
    public static final int logout_edit_profile = R.id.logout_edit_profile;
    /**
     * This field holds the same R.id.date as date, so both names resolve to one view id.
     */
    public static final int mF = R.id.date;
    /**
     * mI, mQ and nL hold R.id.eventsContainer, R.id.header and R.id.resultsContainer, and no other
     * field here refers to those entries.
     */
    public static final int mI = R.id.eventsContainer;
    public static final int mQ = R.id.header;
    public static final int menu_create_league = R.id.menu_create_league;
    public static final int menu_share = R.id.menu_share;
    public static final int nL = R.id.resultsContainer;
    public static final int name1 = R.id.name1;
    public static final int name2 = R.id.name2;
    public static final int nextMatch = R.id.nextMatch;
    /**
     * ng, nh, no and np repeat R.id.logo1, logo2, name1 and name2, the same entries held by the
     * logo1, logo2, name1 and name2 fields.
     */
    public static final int ng = R.id.logo1;
    public static final int nh = R.id.logo2;
    public static final int no = R.id.name1;
    public static final int noResultView = R.id.noResultView;
    public static final int no_leagues_title = R.id.no_leagues_title;
    public static final int no_result = R.id.no_result;
    public static final int np = R.id.name2;
    public static final int open_view = R.id.open_view;
    public static final int page_indicator = R.id.page_indicator;
    public static final int password_confirm_edit_profile = R.id.password_confirm_edit_profile;
    public static final int password_edit_profile = R.id.password_edit_profile;
    public static final int points = R.id.points;
    public static final int points_earned = R.id.points_earned;
    public static final int prevMatch = R.id.prevMatch;
    public static final int progress_view = R.id.progress_view;
    public static final int qr_ranking_container = R.id.qr_ranking_container;
    public static final int question_name = R.id.question_name;
    public static final int question_statement = R.id.question_statement;
    public static final int question_type = R.id.question_type;
    public static final int radioMale = R.id.radioMale;
    public static final int rank = R.id.rank;
    public static final int remaining_text = R.id.remaining_text;
    public static final int result_image = R.id.result_image;
    public static final int rootLayout = R.id.rootLayout;
    public static final int row_layout = R.id.row_layout;
    public static final int save_button = R.id.save_button;
    public static final int save_edit_profile = R.id.save_edit_profile;
    public static final int share = R.id.share;
    /**
     * share and share_button both hold R.id.share and resolve to the same view id.
     */
    public static final int share_button = R.id.share;
    public static final int sliding_layout = R.id.sliding_layout;
    public static final int status_icon = R.id.status_icon;
    public static final int status_text = R.id.status_text;
    public static final int submit_button = R.id.submit_button;
    /**
     * This field reads R.id.subscribe, so its name adds a suffix to the R name.
     */
    public static final int subscribe_button = R.id.subscribe;
    public static final int subtitle = R.id.subtitle;
    public static final int thumb_icon = R.id.thumb_icon;
    public static final int timer_view = R.id.timer_view;
    public static final int topDivider = R.id.topDivider;
    public static final int trophy_image = R.id.trophy_image;
    public static final int trophy_name = R.id.trophy_name;
    public static final int view_pager = R.id.view_pager;
    public static final int your_answer = R.id.your_answer;
}
