/*
 * Groups int constants for resources under one class so other code can use them without naming R.
 * The first block holds literal values, each named after its own hex digits. The second block
 * copies references from R: mostly strings and some colors, with several names pointing at the
 * same R entry. Every field is a plain int, so the compiler cannot tell a color reference from a
 * string reference, and callers must pick by the R type shown on the right.
 */
package com.galvimex.andlivegaming;

public final class ColorResources {

    /**
     * Each literal field's name ends in the eight hex digits of its value, as color7f0602bc holds
     * 0x7f0602bc, and an edit should keep the two in step. These values are written out, so they
     * stay the same whatever the generated R class holds.
     */
    public static final int color7f0602bc = 0x7f0602bc;
    
    public static final int color7f0602bd = 0x7f0602bd;
    
    public static final int color7f06012f = 0x7f06012f;
    
    public static final int color7f060133 = 0x7f060133;
    
    public static final int color7f06016c = 0x7f06016c;
    
    public static final int color7f06016d = 0x7f06016d;
    
    public static final int color7f060177 = 0x7f060177;
    
    public static final int color7f06017e = 0x7f06017e;
    
    public static final int color7f060181 = 0x7f060181;
    
    public static final int color7f060183 = 0x7f060183;
    
    public static final int color7f060184 = 0x7f060184;
    
    public static final int color7f060187 = 0x7f060187;
    
    public static final int color7f060188 = 0x7f060188;
    
    /**
     * The literal block is not in numeric order: 0x7f06022e sits between 0x7f060188 and
     * 0x7f060190, so finding a value means scanning the whole block.
     */
    public static final int color7f06022e = 0x7f06022e;
    
    public static final int color7f060190 = 0x7f060190;
    
    public static final int color7f060194 = 0x7f060194;
    
    public static final int color7f060196 = 0x7f060196;
    
    public static final int color7f060197 = 0x7f060197;
    
    public static final int color7f060199 = 0x7f060199;
    
    public static final int color7f06019b = 0x7f06019b;
    
    public static final int color7f06019c = 0x7f06019c;
    
    public static final int color7f06019d = 0x7f06019d;
    
    public static final int color7f06019e = 0x7f06019e;
    
    public static final int color7f06019f = 0x7f06019f;
    
    public static final int color7f0601a3 = 0x7f0601a3;
    
    public static final int color7f0601a5 = 0x7f0601a5;
    
    public static final int color7f0601a6 = 0x7f0601a6;
    
    public static final int color7f0601a7 = 0x7f0601a7;
    
    public static final int color7f0601a9 = 0x7f0601a9;
    
    public static final int color7f0601aa = 0x7f0601aa;
    
    /**
     * 0x7f0602c0 and 0x7f0602c1 sit among the 0x7f060136 to 0x7f060142 run rather than next to
     * 0x7f0602bc and 0x7f0602bd.
     */
    public static final int color7f0602c0 = 0x7f0602c0;
    
    public static final int color7f060136 = 0x7f060136;
    
    public static final int color7f060137 = 0x7f060137;
    
    public static final int color7f0602c1 = 0x7f0602c1;
    
    public static final int color7f060138 = 0x7f060138;
    
    public static final int color7f060139 = 0x7f060139;
    
    public static final int color7f06013c = 0x7f06013c;
    
    public static final int color7f060140 = 0x7f060140;
    
    public static final int color7f060142 = 0x7f060142;
    
    /**
     * 0x7f060229 to 0x7f06022c appear together here, while 0x7f06022d and 0x7f06022e are placed
     * elsewhere in the block.
     */
    public static final int color7f060229 = 0x7f060229;
    
    public static final int color7f06022a = 0x7f06022a;
    
    public static final int color7f06022b = 0x7f06022b;
    
    public static final int color7f06022c = 0x7f06022c;
    
    public static final int color7f06014a = 0x7f06014a;
    
    public static final int color7f06014e = 0x7f06014e;
    
    public static final int color7f06014f = 0x7f06014f;
    
    public static final int color7f060151 = 0x7f060151;
    
    public static final int color7f060153 = 0x7f060153;
    
    public static final int color7f060156 = 0x7f060156;
    
    public static final int color7f060157 = 0x7f060157;
    
    public static final int color7f060158 = 0x7f060158;
    
    public static final int color7f06022d = 0x7f06022d;
    
    public static final int color7f060163 = 0x7f060163;
    
    public static final int color7f060164 = 0x7f060164;
    
    public static final int color7f060166 = 0x7f060166;
    
    public static final int color7f06016b = 0x7f06016b;
    
    public static final int color7f0601ea = 0x7f0601ea;
    
    public static final int color7f0601eb = 0x7f0601eb;
    
    public static final int color7f0601ec = 0x7f0601ec;
    
    public static final int color7f0601f2 = 0x7f0601f2;
    
    public static final int color7f0601f4 = 0x7f0601f4;
    
    public static final int color7f0601f5 = 0x7f0601f5;
    
    public static final int color7f0601f7 = 0x7f0601f7;
    
    public static final int color7f0601f8 = 0x7f0601f8;
    
    public static final int color7f0601fa = 0x7f0601fa;
    
    public static final int color7f0601fb = 0x7f0601fb;
    
    public static final int color7f060201 = 0x7f060201;
    
    public static final int color7f060204 = 0x7f060204;
    
    public static final int color7f060205 = 0x7f060205;
    
    public static final int color7f06020d = 0x7f06020d;
    
    public static final int color7f0602d8 = 0x7f0602d8;
    
    public static final int color7f0602da = 0x7f0602da;
    
    public static final int color7f0602f4 = 0x7f0602f4;
    
    public static final int color7f0601ad = 0x7f0601ad;
    
    public static final int color7f0601b0 = 0x7f0601b0;
    
    public static final int color7f0601b2 = 0x7f0601b2;
    
    public static final int color7f0601b5 = 0x7f0601b5;
    
    public static final int color7f0601b9 = 0x7f0601b9;
    
    public static final int color7f0601ba = 0x7f0601ba;
    
    public static final int color7f0601bb = 0x7f0601bb;
    
    public static final int color7f0601bc = 0x7f0601bc;
    
    public static final int color7f0601be = 0x7f0601be;
    
    public static final int color7f0601c0 = 0x7f0601c0;
    
    public static final int color7f0601c1 = 0x7f0601c1;
    
    public static final int color7f0601c2 = 0x7f0601c2;
    
    public static final int color7f0601c3 = 0x7f0601c3;
    
    public static final int color7f0601c5 = 0x7f0601c5;
    
    public static final int color7f0601c8 = 0x7f0601c8;
    
    public static final int color7f0601cb = 0x7f0601cb;
    
    public static final int color7f0601ce = 0x7f0601ce;
    
    public static final int color7f0601d0 = 0x7f0601d0;
    
    public static final int color7f0601d2 = 0x7f0601d2;
    
    public static final int color7f0601d6 = 0x7f0601d6;
    
    public static final int color7f0601d8 = 0x7f0601d8;
    
    public static final int color7f0601db = 0x7f0601db;
    
    public static final int color7f0601e3 = 0x7f0601e3;
    
    public static final int color7f0601e4 = 0x7f0601e4;
    
    public static final int color7f0601e5 = 0x7f0601e5;
    
    public static final int color7f0601e8 = 0x7f0601e8;

    /**
     * The R block is in ASCII order of field name, with upper case before lower case and '_' after
     * upper-case letters, so new entries can be placed by name. API_BASE_URL, apiBaseUrl and
     * base_url all hold R.string.lg_apiBaseUrl; changing one of those lines splits the three
     * apart.
     */
    public static final int API_BASE_URL = R.string.lg_apiBaseUrl;
    /**
     * This field and mobileBaseUrl both hold R.string.lg_mobileBaseUrl.
     */
    public static final int BASE_URL = R.string.lg_mobileBaseUrl;
    /**
     * This is an R.color reference. Together with avatar_border and the six countdown_ and four
     * histo_ fields it makes twelve color entries, and every other field in this block reads
     * R.string.
     */
    public static final int an_con_am_border = R.color.lg_an_con_am_border;
    public static final int answerLabel = R.string.lg_answerLabel;
    public static final int answer_sent = R.string.lg_answer_sent;
    public static final int apiBaseUrl = R.string.lg_apiBaseUrl;
    public static final int appName = R.string.lg_appName;
    public static final int app_link_format = R.string.lg_app_link_format;
    public static final int avatar_border = R.color.lg_avatar_border;
    public static final int base_url = R.string.lg_apiBaseUrl;
    /**
     * The six countdown_ fields refer to separate color entries, so each stroke, ring, progress or
     * warning color resolves independently.
     */
    public static final int countdown_black_stroke = R.color.lg_countdown_black_stroke;
    public static final int countdown_external_ring = R.color.lg_countdown_external_ring;
    public static final int countdown_internal_ring = R.color.lg_countdown_internal_ring;
    public static final int countdown_progress = R.color.lg_countdown_progress;
    public static final int countdown_warning = R.color.lg_countdown_warning;
    public static final int countdown_white_stroke = R.color.lg_countdown_white_stroke;
    public static final int errorMessage = R.string.lg_errorMessage;
    public static final int facebookLoginFailed = R.string.lg_facebookLoginFailed;
    /**
     * facebook_app_id, invite_message and no_result refer to R names without the lg_ prefix,
     * unlike their neighbours.
     */
    public static final int facebook_app_id = R.string.facebook_app_id;
    public static final int histo_other_column = R.color.lg_histo_other_column;
    public static final int histo_other_text = R.color.lg_histo_other_text;
    public static final int histo_your_column = R.color.lg_histo_your_column;
    public static final int histo_your_text = R.color.lg_histo_your_text;
    /**
     * inviteError, inviteNotSent and inviteSent hold the same R entries as pi, qw and qx
     * respectively.
     */
    public static final int inviteError = R.string.lg_inviteError;
    public static final int inviteNotSent = R.string.lg_inviteNotSent;
    public static final int inviteSent = R.string.lg_inviteSent;
    public static final int invite_message = R.string.invite_message;
    public static final int league_created = R.string.lg_league_created;
    public static final int league_creation_error = R.string.lg_league_creation_error;
    public static final int league_name_required = R.string.lg_league_name_required;
    public static final int league_name_too_short = R.string.lg_league_name_too_short;
    public static final int loggingOut = R.string.lg_loggingOut;
    public static final int logoutConfirmation = R.string.lg_logoutConfirmation;
    public static final int mobileBaseUrl = R.string.lg_mobileBaseUrl;
    public static final int myLeaguesTitle = R.string.lg_myLeaguesTitle;
    public static final int no_answer_selected = R.string.lg_no_answer_selected;
    public static final int no_private_league = R.string.lg_no_private_league;
    public static final int no_ranking_result = R.string.lg_no_ranking_result;
    public static final int no_result = R.string.no_result;
    /**
     * pC, pq and qb hold the same references as statusInProgress, statusFinished and
     * statusNotLive, and pr matches facebookLoginFailed. Each such pair reaches one string
     * whichever name is used.
     */
    public static final int pC = R.string.lg_statusInProgress;
    public static final int pi = R.string.lg_inviteError;
    public static final int poll_result_label = R.string.lg_poll_result_label;
    public static final int pq = R.string.lg_statusFinished;
    public static final int pr = R.string.lg_facebookLoginFailed;
    public static final int qb = R.string.lg_statusNotLive;
    public static final int question_ended = R.string.lg_question_ended;
    public static final int qw = R.string.lg_inviteNotSent;
    public static final int qx = R.string.lg_inviteSent;
    public static final int rankLabel = R.string.lg_rankLabel;
    public static final int rankingTitle = R.string.lg_rankingTitle;
    public static final int ranking_load_error = R.string.lg_ranking_load_error;
    public static final int request_error = R.string.lg_request_error;
    public static final int right_answer_label = R.string.lg_right_answer_label;
    public static final int right_answers_label = R.string.lg_right_answers_label;
    public static final int share_app_link = R.string.lg_share_app_link;
    public static final int share_chooser_title = R.string.lg_share_chooser_title;
    public static final int share_link_format = R.string.lg_share_link_format;
    public static final int share_subject = R.string.lg_share_subject;
    public static final int share_text = R.string.lg_share_text;
    public static final int share_trophy_text = R.string.lg_share_trophy_text;
    public static final int statusFinished = R.string.lg_statusFinished;
    public static final int statusInProgress = R.string.lg_statusInProgress;
    public static final int statusNotLive = R.string.lg_statusNotLive;
    public static final int termsUrl = R.string.lg_termsUrl;
    public static final int userEventsTitle = R.string.lg_userEventsTitle;
    public static final int userTrophiesTitle = R.string.lg_userTrophiesTitle;
    public static final int your_answer_label = R.string.lg_your_answer_label;
}
