// The stand-in's football feeds (/gsmsoccerexp/... on the feed hosts, videos, news): each answer is computed
// from the Football data set and the request's path, in the JSON shapes the app's workers parse.
package standin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Answers requests to the feed and image hosts from one in-memory Football data set: any .png path
 * gets a generated 48-pixel square, the news host's four sections get news items, and .ijson paths
 * are split on their slashes and sent by their first segments to the builders of calendar,
 * standings, match-sheet and video JSON. kickOff and goal change the shared match data, so later
 * answers show the change, and kickOff, goal and answer are synchronized on the instance.
 */
public final class FootballRoutes implements StandinServer.Route {
    private static final List<String> FEEDS = Arrays.asList("www.sportsfeed.example", "cdn.sportsfeed.example",
            "www.matchdata.example", "www.scoresfeed.example", "www.scoredata.example", "scoredata.example",
            "www.fanfeed.example");
    private static final List<String> IMAGES = Arrays.asList("news.andcafhub.example", "www.teamimages.example");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd").withZone(ZoneOffset.UTC);

    /** A YouTube video's watch page, which the app opens as the video's link. */
    private static final String YOUTUBE_WATCH = "https://www.youtube.com/watch?v=";
    private static FootballRoutes current;

    private final Football data = new Football();

    FootballRoutes() {
        current = this;
    }

    /** The feeds' data since the stand-in last started, for a test to play on a match. */
    public static synchronized FootballRoutes current() {
        return current;
    }

    /** A match to come kicks off: it is live from then on, and its line-ups are out. */
    public synchronized void kickOff(long matchId) {
        Football.Match m = match(matchId);
        m.status = 6;
        m.minutes = 1;
    }

    /** A goal for one side of a live match, at the match's minute, by the side's number 9. */
    public synchronized void goal(long matchId, boolean home) {
        Football.Match m = match(matchId);
        m.events.add(new Football.Event(m.events.size() + 1, m.minutes, "G", home,
                (home ? m.home : m.away).players.get(8), null));
    }

    @Override
    public synchronized StandinServer.Answer answer(StandinServer.Request request) throws Exception {
        if (request.path.endsWith(".png") && (IMAGES.contains(request.host) || FEEDS.contains(request.host))) {
            return new StandinServer.Answer(200, "image/png", picture(request.path));
        }
        if (request.host.equals("news.andcafhub.example") && request.path.matches("/news/(home|nq|cc|cl)")) {
            return StandinServer.Answer.json(news(request.path.substring(6)));
        }
        if (!FEEDS.contains(request.host) || !request.path.endsWith(".ijson")) {
            return null;
        }
        String[] p = request.path.substring(1, request.path.length() - 6).split("/");
        if (p[0].equals("partnervideo") && p.length == 6) {
            return StandinServer.Answer.json(videos(num(p[3]), num(p[4]), num(p[5])));
        }
        if (!p[0].equals("gsmsoccerexp") || p.length < 3) {
            return null;
        }
        Object json = feed(p[1], Arrays.copyOfRange(p, 2, p.length));
        return json == null ? null : StandinServer.Answer.json(json);
    }

    private Object feed(String endpoint, String[] s) throws Exception {
        switch (endpoint) {
            case "get_results_by_comp_order_days":
                return byGameweek(num(s[0]));
            case "match_periodindex_list":
                return blockMatches(num(s[5]), (int) num(s[4]));
            case "list_team_by_comp":
                return teamsOf(num(s[0]));
            case "get_season_ranks_comp":
                return rankings(competition(num(s[0])), (int) num(s[1]));
            case "get_matchs_sheet_heads": {
                JSONArray flux = new JSONArray();
                for (String id : s[0].split(",")) {
                    Football.Match m = match(num(id));
                    if (m != null) {
                        flux.put(match(m));
                    }
                }
                return new JSONObject().put("flux", flux);
            }
            case "match_event_timeline":
                return eventTimeline(match(num(s[0])));
            case "list_teams_lineup":
                return teamsLineup(match(num(s[0])));
            case "match_sheet_stats":
                return stats(match(num(s[0])));
            default:
                return null;
        }
    }

    /** A plain square whose colour follows the last number in the path (the team, news or video id), else its name. */
    static byte[] picture(String path) throws Exception {
        String digits = path.replaceAll(".*?(\\d*)\\.png$", "$1");
        long id = digits.isEmpty() ? path.hashCode() & 0xff : Long.parseLong(digits);
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        // The colour is the only thing that varies: the hue is id * 37 modulo 360, so id 10 gives
        // 370 % 360 = 10 degrees. A real image host serves the team's, news item's or video's own
        // picture, while this stub serves a flat square for every path.
        g.setColor(Color.getHSBColor((id * 37 % 360) / 360f, 0.6f, 0.8f));
        g.fillRect(0, 0, 48, 48);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---- look-ups ----

    private static long num(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private List<Football.Match> select(Predicate<Football.Match> which) {
        List<Football.Match> out = new ArrayList<>();
        for (Football.Match m : data.matches) {
            if (which.test(m)) {
                out.add(m);
            }
        }
        out.sort(Comparator.comparingLong(m -> m.time));
        return out;
    }

    private Football.Match match(long id) {
        for (Football.Match m : data.matches) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    private Football.Competition competition(long id) {
        for (Football.Competition c : data.competitions) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    private static int firstToCome(List<Football.Match> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).status != 2) {
                return i;
            }
        }
        return Math.max(0, list.size() - 1);
    }

    // ---- JSON of the items ----

    private static JSONObject match(Football.Match m) throws Exception {
        boolean started = m.status != 1;
        int a = m.goals(true, 999);
        int b = m.goals(false, 999);
        JSONObject o = new JSONObject()
                .put("id", m.id).put("cid", m.competition.id).put("fk_compc_id", m.competition.id)
                .put("comp_name", m.competition.name).put("sid", m.competition.seasonId)
                .put("sname", "2015").put("season_name", "2015")
                .put("gameweek", m.gameweek).put("rnd_name", "Matchday " + m.gameweek).put("grp_name", m.group)
                .put("fk_status_id", m.status).put("is_live", m.status == 6)
                .put("datetime_utc", m.time).put("eventday", m.time - m.time % 86400)
                .put("part_a1_id", m.home.id).put("part_a1_name", m.home.name).put("part_a1_abbrev_name", m.home.abbrev)
                .put("part_b1_id", m.away.id).put("part_b1_name", m.away.name).put("part_b1_abbrev_name", m.away.abbrev)
                .put("a1_has_pic", true).put("b1_has_pic", true)
                .put("fk_place_id", m.home.id).put("place_name", m.home.name + " Stadium")
                .put("place_city_name", m.home.name).put("place_area_name", "Africa").put("place_area_id", 1)
                .put("has_stats", started);
        if (started) {
            o.put("full_score_a", a).put("full_score_b", b).put("minutes", m.minutes)
                    .put("event_period", m.status == 2 ? "FT" : "2H");
            if (m.minutes > 45) {
                o.put("halftime_score_a", m.goals(true, 45)).put("halftime_score_b", m.goals(false, 45));
            }
        }
        if (m.status == 2 && a != b) {
            o.put("winner_id", a > b ? m.home.id : m.away.id).put("winner_status", "win");
        }
        return o;
    }

    private static JSONArray matches(List<Football.Match> list) throws Exception {
        JSONArray out = new JSONArray();
        for (Football.Match m : list) {
            out.put(match(m));
        }
        return out;
    }

    private static JSONObject player(Football.Player p) throws Exception {
        return new JSONObject().put("id", p.id()).put("pid", p.id()).put("fk_person_id", p.id())
                .put("first_name", p.firstName()).put("last_name", p.lastName()).put("name", p.name())
                .put("person_name", p.name()).put("p_name", p.name()).put("nationality", "Africa")
                .put("type", p.position()).put("shirtnumber", p.shirt()).put("onbench", p.shirt() > 11)
                .put("fk_team_id", p.team().id).put("tid", p.team().id).put("team_name", p.team().name)
                .put("has_photo", false).put("p_has_photo", false).put("t_has_photo", true);
    }

    // ---- competitions and calendars ----

    /** The matches of a competition grouped by matchday: {index, flux{matchday: [..]}, selected_index}. */
    private JSONObject byGameweek(long comp) throws Exception {
        List<Football.Match> list = select(m -> m.competition.id == comp);
        Map<String, List<Football.Match>> groups = new LinkedHashMap<>();
        int selected = -1;
        for (Football.Match m : list) {
            String key = "Matchday " + m.gameweek;
            groups.computeIfAbsent(key, k -> new ArrayList<>()).add(m);
            if (selected < 0 && m.status != 2) {
                selected = groups.size() - 1;
            }
        }
        return grouped(groups).put("selected_index", Math.max(selected, 0));
    }

    private static JSONObject grouped(Map<String, List<Football.Match>> groups) throws Exception {
        JSONArray index = new JSONArray();
        JSONObject flux = new JSONObject();
        for (Map.Entry<String, List<Football.Match>> e : groups.entrySet()) {
            index.put(e.getKey());
            flux.put(e.getKey(), matches(e.getValue()));
        }
        return new JSONObject().put("index", index).put("flux", flux);
    }

    /** The block of a competition: the last played matches and the next ones, grouped by day. */
    private JSONObject blockMatches(long comp, int limit) throws Exception {
        List<Football.Match> list = select(m -> m.competition.id == comp);
        int first = firstToCome(list);
        Map<String, List<Football.Match>> days = new LinkedHashMap<>();
        for (Football.Match m : list.subList(Math.max(0, first - limit), Math.min(list.size(), first + limit))) {
            days.computeIfAbsent(DAY.format(Instant.ofEpochSecond(m.time)), k -> new ArrayList<>()).add(m);
        }
        return grouped(days);
    }

    private JSONObject teamsOf(long comp) throws Exception {
        JSONArray flux = new JSONArray();
        Football.Competition c = competition(comp);
        for (Football.Team t : c == null ? new ArrayList<Football.Team>() : c.teams) {
            flux.put(new JSONObject().put("id", t.id).put("team_name", t.name).put("has_photo", true));
        }
        return new JSONObject().put("flux", flux);
    }

    // ---- standings ----

    /** Ranking type 1: all matches, 2: home matches, 3: away matches; one table per group. */
    private JSONObject rankings(Football.Competition c, int type) throws Exception {
        Map<String, List<Football.Match>> none = new LinkedHashMap<>();
        if (c == null) {
            return grouped(none);
        }
        int lastWeek = 0;
        for (Football.Match m : select(m -> m.competition == c && m.status == 2)) {
            lastWeek = Math.max(lastWeek, m.gameweek);
        }
        JSONArray index = new JSONArray();
        JSONObject flux = new JSONObject();
        for (String group : Football.GROUPS) {
            List<int[]> rows = table(c, group, type, lastWeek);
            List<int[]> before = table(c, group, type, lastWeek - 1);
            JSONArray list = new JSONArray();
            for (int i = 0; i < rows.size(); i++) {
                int[] r = rows.get(i);
                Football.Team t = c.teams.get(r[0]);
                int last = 0;
                for (int j = 0; j < before.size(); j++) {
                    last = before.get(j)[0] == r[0] ? j + 1 : last;
                }
                list.put(new JSONObject().put("rank", i + 1).put("last_rank", last).put("tid", t.id)
                        .put("team_name", t.name).put("abbrev_name", t.abbrev).put("has_photo", true)
                        .put("points", 3 * r[2] + r[3]).put("ev_total", r[1]).put("ev_won", r[2])
                        .put("ev_draw", r[3]).put("ev_lost", r[4]).put("scores_pro", r[5])
                        .put("scores_against", r[6]).put("scores_diff", r[5] - r[6]));
            }
            index.put(group);
            flux.put(group, list);
        }
        return new JSONObject().put("index", index).put("flux", flux);
    }

    /** Rows {team index, played, won, drawn, lost, for, against}, sorted by points, difference, goals. */
    private List<int[]> table(Football.Competition c, String group, int type, int untilWeek) {
        List<int[]> rows = new ArrayList<>();
        for (int i = 0; i < c.teams.size(); i++) {
            if (c.teams.get(i).group.equals(group)) {
                rows.add(new int[] {i, 0, 0, 0, 0, 0, 0});
            }
        }
        for (Football.Match m : select(m -> m.competition == c && m.status == 2 && m.gameweek <= untilWeek)) {
            for (int[] r : rows) {
                Football.Team t = c.teams.get(r[0]);
                boolean home = m.home == t;
                if (!(home || m.away == t) || (type == 2 && !home) || (type == 3 && home)) {
                    continue;
                }
                int pro = m.goals(home, 999);
                int against = m.goals(!home, 999);
                r[1]++;
                r[pro > against ? 2 : pro == against ? 3 : 4]++;
                r[5] += pro;
                r[6] += against;
            }
        }
        rows.sort((x, y) -> {
            int d = (3 * y[2] + y[3]) - (3 * x[2] + x[3]);
            d = d != 0 ? d : (y[5] - y[6]) - (x[5] - x[6]);
            return d != 0 ? d : y[5] - x[5];
        });
        return rows;
    }

    // ---- match sheet ----

    private static JSONObject event(Football.Match m, Football.Event e) throws Exception {
        Football.Team t = e.home() ? m.home : m.away;
        JSONObject o = new JSONObject().put("id", e.id()).put("minute", e.minute()).put("minute_extra", 0).put("type", e.type())
                .put("type_code", e.code()).put("fk_team_id", t.id).put("team_name", t.name)
                .put("is_home", e.home() ? 1 : 0).put("score", m.goals(true, e.minute()) + "-" + m.goals(false, e.minute()))
                .put("fk_person_id", e.player().id()).put("person_name", e.player().name())
                .put("text", e.minute() + "' " + e.type() + ": " + e.player().name() + " (" + t.name + ")");
        if (e.playerOut() != null) {
            o.put("fk_person_id_in", e.player().id()).put("person_name_in", e.player().name())
                    .put("fk_person_in_id", e.player().id()).put("fk_person_out_id", e.playerOut().id())
                    .put("fk_person_id_out", e.playerOut().id()).put("person_name_out", e.playerOut().name());
        }
        return o;
    }

    /** The timeline split by kind: {flux{index, flux{kind: [..]}}}. */
    private static JSONObject eventTimeline(Football.Match m) throws Exception {
        String[] kinds = {"goals", "cards", "substitutions"};
        JSONObject lists = new JSONObject();
        JSONArray index = new JSONArray();
        for (String kind : kinds) {
            JSONArray list = new JSONArray();
            for (Football.Event e : m == null ? new ArrayList<Football.Event>() : m.events) {
                String k = e.isGoal() ? kinds[0] : e.code().endsWith("C") ? kinds[1] : kinds[2];
                if (k.equals(kind)) {
                    list.put(event(m, e));
                }
            }
            if (list.length() > 0) {
                index.put(kind);
                lists.put(kind, list);
            }
        }
        return new JSONObject().put("flux", new JSONObject().put("index", index).put("flux", lists));
    }

    private static JSONObject lineupPlayer(Football.Match m, Football.Player p) throws Exception {
        String[] rows = {"GK", "D1", "M", "A"};
        String[] cols = {"L", "CL", "C", "CR", "R"};
        int row = Arrays.asList(Football.POSITIONS).indexOf(p.position());
        return player(p).put("fk_event_id", m.id).put("pitch_pos_y", cols[p.shirt() % 5]).put("pitch_pos_x", rows[row]);
    }

    /** {index: positions, flux{position: [{t1, t2}, ..]}}. */
    private static JSONObject teamsLineup(Football.Match m) throws Exception {
        JSONArray index = new JSONArray();
        JSONObject flux = new JSONObject();
        for (String position : m == null || m.status == 1 ? new String[0] : Football.POSITIONS) {
            JSONArray rows = new JSONArray();
            for (int i = 0; i < m.home.players.size(); i++) {
                if (m.home.players.get(i).position().equals(position)) {
                    rows.put(new JSONObject().put("t1", lineupPlayer(m, m.home.players.get(i)))
                            .put("t2", lineupPlayer(m, m.away.players.get(i))));
                }
            }
            index.put(position);
            flux.put(position, rows);
        }
        return new JSONObject().put("index", index).put("flux", flux);
    }

    /** {flux: [home, away]} for a match that has started; none before. */
    private static JSONObject stats(Football.Match m) throws Exception {
        JSONArray flux = new JSONArray();
        if (m != null && m.status != 1) {
            long k = m.id;
            // Possession, shots, fouls, corners and offsides come from the match id alone, plus
            // the side's goals for shots on target. For example, id 34 gives 42 + 34 % 17 = 42 for
            // the home side and 58 for the away side. A real feed counts these from the play,
            // while here they stay the same for a match however it goes.
            int possession = 42 + (int) (k % 17);
            for (int side = 0; side < 2; side++) {
                flux.put(new JSONObject().put("possession", side == 0 ? possession : 100 - possession)
                        .put("shots_target", m.goals(side == 0, 999) + 2 + (int) ((k + side) % 4))
                        .put("shots_wide", 3 + (int) ((k + 2 * side) % 5)).put("fouls", 9 + (int) ((k + side) % 7))
                        .put("corners", 2 + (int) ((k * 3 + side) % 6)).put("offsides", (int) ((k + side) % 4)));
            }
        }
        return new JSONObject().put("flux", flux);
    }

    // ---- videos and news ----

    private JSONObject videos(long playlist, long page, long limit) throws Exception {
        List<Football.Video> list = new ArrayList<>();
        for (Football.Video v : data.videos) {
            if (v.playlist() == playlist) {
                list.add(v);
            }
        }
        JSONArray flux = new JSONArray();
        for (int i = (int) Math.max(0, (page - 1) * limit); i < list.size() && i < page * limit; i++) {
            Football.Video v = list.get(i);
            flux.put(new JSONObject().put("id", v.id()).put("fk_relation_id", v.playlist()).put("v_title", v.title())
                    .put("v_desc", v.title() + ", playlist " + v.playlist()).put("v_lnk", YOUTUBE_WATCH + v.youtubeId())
                    .put("thumb_lnk", "http://www.sportsfeed.example/partnervideo/thumbs/" + v.id() + ".png")
                    .put("v_duration", String.format("%d:%02d", v.seconds() / 60, v.seconds() % 60))
                    .put("date_pub", v.date()).put("v_nbviews", String.valueOf(1000 + 37 * v.id() % 900)));
        }
        return new JSONObject().put("flux", flux);
    }

    /** {Results: [..]} newest first; home has every section's items. */
    private JSONObject news(String section) throws Exception {
        JSONArray results = new JSONArray();
        for (Football.News n : data.news) {
            if (!section.equals("home") && !section.equals(n.section())) {
                continue;
            }
            String competition = "";
            for (Football.Competition c : data.competitions) {
                competition = c.code.equals(n.section()) ? c.name : competition;
            }
            String image = "http://news.andcafhub.example/images/" + n.guid() + ".png";
            JSONObject o = new JSONObject().put("guid", n.guid()).put("title", n.title()).put("content", n.content())
                    .put("pub_date", n.pubDate()).put("link", "http://news.andcafhub.example/news/item/" + n.guid())
                    .put("category", new JSONArray().put(competition)).put("img_author", "Stand-in news")
                    .put("copyright", "Stand-in news").put("video_type", n.videoType())
                    .put("video_url", n.videoType().equals("youtube") ? YOUTUBE_WATCH + n.videoUrl() : n.videoUrl());
            // every other item carries its picture under the other naming style
            o.put(n.guid() % 2 == 0 ? "ImageUrl" : "img_url", image);
            results.put(o);
        }
        return new JSONObject().put("Results", results);
    }
}
