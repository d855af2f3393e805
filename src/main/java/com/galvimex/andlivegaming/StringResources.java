/*
 * Collects int constants for strings and some colors under one class. The first block writes
 * values as literals, each named after its own hex digits. The second copies references from R in
 * ASCII order of field name, and in it two pairs of names share one entry.
 */
package com.galvimex.andlivegaming;

public final class StringResources {

    /**
     * Name and value match digit for digit, as string7f0d0078 holds 0x7f0d0078, and an edit should
     * keep them in step. These literals do not follow the generated R class.
     */
    public static final int string7f0d0078 = 0x7f0d0078;
    
    public static final int string7f0d007a = 0x7f0d007a;
    
    public static final int string7f0d007b = 0x7f0d007b;

    public static final int string7f0d007c = 0x7f0d007c;
    
    public static final int string7f0d007f = 0x7f0d007f;
    
    public static final int string7f0d0080 = 0x7f0d0080;
    
    public static final int string7f0d0081 = 0x7f0d0081;
    
    public static final int string7f0d0082 = 0x7f0d0082;
    
    public static final int string7f0d0083 = 0x7f0d0083;
    
    public static final int string7f0d008c = 0x7f0d008c;
    
    public static final int string7f0d008e = 0x7f0d008e;

    public static final int string7f0d008f = 0x7f0d008f;
    
    public static final int string7f0d0090 = 0x7f0d0090;
    
    public static final int string7f0d00a5 = 0x7f0d00a5;
    
    public static final int string7f0d00a9 = 0x7f0d00a9;
    
    public static final int string7f0d00b1 = 0x7f0d00b1;
    
    public static final int string7f0d00be = 0x7f0d00be;

    /**
     * 0x7f0d0076 and 0x7f0d0077 come last although they are the lowest values in the block, so the
     * list is not in numeric order.
     */
    public static final int string7f0d0076 = 0x7f0d0076;

    public static final int string7f0d0077 = 0x7f0d0077;

    /**
     * This is an R.color entry even though this class otherwise holds strings; green,
     * greenPressed, result_bad, result_good, strokeBlue and strokeWhite are the other six. Every
     * field is an int, so nothing at compile time stops a color id being used where a string id is
     * expected.
     */
    public static final int answerBackground = R.color.lg_answerBackground;
    public static final int answered_label = R.string.lg_answered_label;
    public static final int countdown_day = R.string.lg_countdown_day;
    public static final int countdown_hour = R.string.lg_countdown_hour;
    public static final int countdown_min = R.string.lg_countdown_min;
    public static final int countdown_seconds = R.string.lg_countdown_seconds;
    public static final int day_suffix = R.string.lg_day_suffix;
    public static final int duration_format = R.string.lg_duration_format;
    public static final int empty_list = R.string.lg_empty_list;
    public static final int empty_live_events = R.string.lg_empty_live_events;
    public static final int error_league_name = R.string.lg_error_league_name;
    /**
     * error_login and invalid_email both hold R.string.lg_invalid_email, and error_password shares
     * R.string.lg_invalid_password with invalid_password. Changing one line of either pair
     * separates it.
     */
    public static final int error_login = R.string.lg_invalid_email;
    public static final int error_password = R.string.lg_invalid_password;
    public static final int facebook_avatar_url = R.string.lg_facebook_avatar_url;
    public static final int facebook_email_missing = R.string.lg_facebook_email_missing;
    public static final int facebook_login_failed = R.string.lg_facebook_login_failed;
    public static final int facebook_login_refused = R.string.lg_facebook_login_refused;
    public static final int facebook_name_missing = R.string.lg_facebook_name_missing;
    public static final int green = R.color.lg_green;
    public static final int greenPressed = R.color.lg_greenPressed;
    public static final int hour_suffix = R.string.lg_hour_suffix;
    public static final int invalid_email = R.string.lg_invalid_email;
    public static final int invalid_password = R.string.lg_invalid_password;
    public static final int league_count_plural = R.string.lg_league_count_plural;
    public static final int league_count_singular = R.string.lg_league_count_singular;
    public static final int league_modified = R.string.lg_league_modified;
    public static final int league_modify_error = R.string.lg_league_modify_error;
    public static final int live_events_empty_title = R.string.lg_live_events_empty_title;
    public static final int loading = R.string.lg_loading;
    public static final int logout_failed = R.string.lg_logout_failed;
    public static final int minute_suffix = R.string.lg_minute_suffix;
    public static final int my_leagues = R.string.lg_my_leagues;
    public static final int no_connection = R.string.lg_no_connection;
    public static final int no_private_leagues = R.string.lg_no_private_leagues;
    public static final int no_upcoming_match = R.string.lg_no_upcoming_match;
    public static final int not_answered_label = R.string.lg_not_answered_label;
    public static final int notification_text = R.string.lg_notification_text;
    public static final int platform_unavailable_button = R.string.lg_platform_unavailable_button;
    public static final int platform_unavailable_message = R.string.lg_platform_unavailable_message;
    public static final int platform_unavailable_title = R.string.lg_platform_unavailable_title;
    public static final int question_type_forecast = R.string.lg_question_type_forecast;
    public static final int question_type_mcq = R.string.lg_question_type_mcq;
    public static final int question_type_poll = R.string.lg_question_type_poll;
    public static final int question_type_prediction = R.string.lg_question_type_prediction;
    /**
     * This field refers to an R name without the lg_ prefix, unlike its neighbours.
     */
    public static final int ranking = R.string.ranking;
    public static final int result_bad = R.color.lg_result_bad;
    public static final int result_good = R.color.lg_result_good;
    public static final int second_suffix = R.string.lg_second_suffix;
    public static final int see_facebook_profile = R.string.lg_see_facebook_profile;
    public static final int strokeBlue = R.color.lg_strokeBlue;
    public static final int strokeWhite = R.color.lg_strokeWhite;
    public static final int tab_questions = R.string.lg_tab_questions;
    public static final int tab_results = R.string.lg_tab_results;
    public static final int update_challenger_failed = R.string.lg_update_challenger_failed;
    public static final int update_challenger_password_failed = R.string.lg_update_challenger_password_failed;
    public static final int update_challenger_password_success = R.string.lg_update_challenger_password_success;
    public static final int update_challenger_success = R.string.lg_update_challenger_success;
    public static final int upload_failed = R.string.lg_upload_failed;
    public static final int upload_success = R.string.lg_upload_success;
    public static final int your_answer = R.string.lg_your_answer;
}
