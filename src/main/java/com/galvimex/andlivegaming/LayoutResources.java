/*
 * Collects layout constants in two blocks. The first holds literal values, each named after its
 * own hex digits, as layout7f03005b holds 0x7f03005b. The second copies references from R.layout
 * in ASCII order of field name, and each R.layout entry is referred to by only one field.
 */
package com.galvimex.andlivegaming;

public final class LayoutResources {

    /**
     * These values are written out, so they stay fixed whatever R.layout holds; an edit should
     * change name and value together.
     */
    public static final int layout7f03005b = 0x7f03005b;

    public static final int layout7f03005c = 0x7f03005c;

    public static final int layout7f03005d = 0x7f03005d;

    public static final int layout7f03005e = 0x7f03005e;

    public static final int layout7f03005f = 0x7f03005f;

    public static final int layout7f030060 = 0x7f030060;

    public static final int layout7f030061 = 0x7f030061;

    public static final int layout7f030076 = 0x7f030076;

    public static final int layout7f030077 = 0x7f030077;

    public static final int layout7f030083 = 0x7f030083;

    public static final int layout7f030084 = 0x7f030084;

    public static final int layout7f030085 = 0x7f030085;

    public static final int layout7f030086 = 0x7f030086;

    public static final int layout7f030094 = 0x7f030094;

    public static final int layout7f030095 = 0x7f030095;

    public static final int layout7f030096 = 0x7f030096;

    public static final int layout7f030097 = 0x7f030097;

    public static final int layout7f0300ea = 0x7f0300ea;

    /**
     * 0x7f030042 follows 0x7f0300ea and is lower than every value above it, so the block is not in
     * numeric order and a lookup by value must scan all of it.
     */
    public static final int layout7f030042 = 0x7f030042;

    public static final int layout7f030043 = 0x7f030043;

    public static final int layout7f030045 = 0x7f030045;

    public static final int layout7f030046 = 0x7f030046;

    public static final int layout7f030047 = 0x7f030047;

    public static final int layout7f030048 = 0x7f030048;

    public static final int layout7f030049 = 0x7f030049;

    public static final int layout7f03004a = 0x7f03004a;

    public static final int layout7f03004b = 0x7f03004b;

    public static final int layout7f03004c = 0x7f03004c;

    public static final int layout7f03004d = 0x7f03004d;

    public static final int layout7f03004e = 0x7f03004e;

    public static final int layout7f03004f = 0x7f03004f;

    public static final int layout7f030050 = 0x7f030050;

    public static final int layout7f030051 = 0x7f030051;

    public static final int layout7f030052 = 0x7f030052;

    public static final int layout7f030053 = 0x7f030053;

    public static final int layout7f030054 = 0x7f030054;

    public static final int layout7f030055 = 0x7f030055;

    public static final int layout7f030056 = 0x7f030056;

    public static final int layout7f030057 = 0x7f030057;

    public static final int layout7f030058 = 0x7f030058;

    public static final int layout7f030059 = 0x7f030059;

    public static final int layout7f03005a = 0x7f03005a;

    /**
     * The an_am_f_, frag_ and fragment_ fields, plus league_group_item, league_item, question_item
     * and ranking_item, use R names without the lg_ prefix. The other eight fields point at lg_
     * layouts.
     */
    public static final int an_am_f_edit_profile = R.layout.an_am_f_edit_profile;
    public static final int an_am_f_event_qr = R.layout.an_am_f_event_qr;
    public static final int an_am_f_event_qr_tablet = R.layout.an_am_f_event_qr_tablet;
    public static final int an_am_f_event_questions = R.layout.an_am_f_event_questions;
    public static final int an_am_f_event_ranking = R.layout.an_am_f_event_ranking;
    public static final int answerPoints = R.layout.lg_answer_points;
    public static final int answerText = R.layout.lg_answer_text;
    public static final int eventItem = R.layout.lg_event_item;
    public static final int frag_events_list_tablet = R.layout.frag_events_list_tablet;
    public static final int frag_live_events_list = R.layout.frag_live_events_list;
    public static final int frag_soccer_prev_next_match = R.layout.frag_soccer_prev_next_match;
    public static final int fragment_badge = R.layout.fragment_badge;
    public static final int fragment_create_league = R.layout.fragment_create_league;
    public static final int fragment_login = R.layout.fragment_login;
    public static final int fragment_modify_league = R.layout.fragment_modify_league;
    public static final int fragment_my_leagues = R.layout.fragment_my_leagues;
    public static final int fragment_question = R.layout.fragment_question;
    public static final int fragment_question_stats = R.layout.fragment_question_stats;
    public static final int fragment_ranking = R.layout.fragment_ranking;
    public static final int fragment_ranking_event = R.layout.fragment_ranking_event;
    public static final int fragment_ranking_list = R.layout.fragment_ranking_list;
    public static final int fragment_ranking_my_leagues = R.layout.fragment_ranking_my_leagues;
    public static final int fragment_ranking_no_header = R.layout.fragment_ranking_no_header;
    public static final int fragment_ranking_tablet = R.layout.fragment_ranking_tablet;
    public static final int fragment_result = R.layout.fragment_result;
    public static final int league_group_item = R.layout.league_group_item;
    public static final int league_item = R.layout.league_item;
    public static final int liveEventItem = R.layout.lg_live_event_item;
    public static final int oC = R.layout.lg_league_events_list;
    public static final int oh = R.layout.lg_home_tablet;
    /**
     * questionItem (lg_question_item) and question_item (question_item) are separate R entries
     * despite their similar field names.
     */
    public static final int questionItem = R.layout.lg_question_item;
    public static final int question_item = R.layout.question_item;
    public static final int ranking_item = R.layout.ranking_item;
    public static final int trophyItem = R.layout.lg_trophy_item;
}
