// The stand-in for the prediction game's API (game.andcafhub.example): it keeps gamers, sessions, events, questions
// with their answers, the gamers' answers, badges and private leagues, computes scores and rankings from them and
// answers the game's workers in the JSON shapes they parse. It starts the Faye server (stubs/faye, run by node) and
// publishes the live messages there when the game's operator starts or ends a question.
package standin;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps gamers, events, questions, answers, badges and leagues in maps that the constructor fills,
 * and recomputes scores and ranks from the stored answers on each call. answer checks the host,
 * merges the query with the form, and finds the session from x-api-user-id and a token that must
 * equal the gamer's GC_KEY metadata. It then tries the path patterns in order, and the /api/1/ and
 * private-league paths reach mine only for a logged-in gamer. The operator methods change
 * questions or badges and POST the matching message to the Faye server that startFaye runs.
 */
public final class GameRoutes implements StandinServer.Route {
    static final String HOST = "game.andcafhub.example";
    static final String FAYE_HOST = "faye.andcafhub.example";
    static final int FAYE_PORT = 9292;
    static final String COMPETITION = "c1";
    static final String CRED_ID = "game";
    static final String CRED_KEY = "k3y";

    private static Process faye;
    private static GameRoutes current;

    static final class Gamer {
        final String id;
        String email;
        String password;
        String nickname;
        String firstName;
        String lastName;
        String country = "ZA";
        String token;
        String avatarUrl;
        final Map<String, String> metadata = new LinkedHashMap<>();
        final List<String> trophies = new ArrayList<>();
        final List<String> friends = new ArrayList<>();

        Gamer(String id, String email, String password, String nickname, String firstName, String lastName) {
            this.id = id;
            this.email = email;
            this.password = password;
            this.nickname = nickname;
            this.firstName = firstName;
            this.lastName = lastName;
        }

        String gcKey() {
            return metadata.get("GC_KEY");
        }
    }

    static final class Event {
        final String id;
        final String name;
        final String providerId;
        String status;
        final long start;

        Event(String id, String name, String providerId, String status, long start) {
            this.id = id;
            this.name = name;
            this.providerId = providerId;
            this.status = status;
            this.start = start;
        }
    }

    static final class Answer {
        final String id;
        final String text;
        final int score;
        boolean right;

        Answer(String id, String text, int score, boolean right) {
            this.id = id;
            this.text = text;
            this.score = score;
            this.right = right;
        }
    }

    static final class Question {
        final String id;
        final Event event;
        final String type;
        final String title;
        final String text;
        final int score;
        final int sortKey;
        final List<Answer> answers = new ArrayList<>();
        String status;
        long start;
        long end;
        boolean resolved;

        Question(String id, Event event, String type, String title, String text, int score, int sortKey, String status) {
            this.id = id;
            this.event = event;
            this.type = type;
            this.title = title;
            this.text = text;
            this.score = score;
            this.sortKey = sortKey;
            this.status = status;
        }
    }

    static final class League {
        final String id;
        String name;
        final String owner;
        final List<String> members = new ArrayList<>();

        League(String id, String name, String owner) {
            this.id = id;
            this.name = name;
            this.owner = owner;
            members.add(owner);
        }
    }

    final Map<String, Gamer> gamers = new LinkedHashMap<>();
    final Map<String, Event> events = new LinkedHashMap<>();
    final Map<String, Question> questions = new LinkedHashMap<>();
    /** The answers each gamer gave, by gamer id and question id. */
    final Map<String, Map<String, List<String>>> given = new LinkedHashMap<>();
    final Map<String, League> leagues = new LinkedHashMap<>();
    final Map<String, String[]> trophies = new LinkedHashMap<>();
    /** The gamer who logged in last: the metadata call that follows a login names no gamer. */
    private Gamer lastLogin;
    private int nextId = 200;

    GameRoutes() {
        long now = System.currentTimeMillis();
        long hour = 3600_000L;
        trophies.put("t1", new String[] {"Welcome", "Joined the prediction game"});
        trophies.put("t2", new String[] {"First answer", "Answered a first question"});
        Gamer amina = gamer("101", "amina@fans.example", "secret1", "Amina", "Amina", "Diallo");
        Gamer kofi = gamer("102", "kofi@fans.example", "secret2", "Kofi", "Kofi", "Mensah");
        // Sara registered with Facebook: the app gives such a gamer's Facebook e-mail after "fb." and the SHA-1 of
        // his Facebook id (5103, FacebookRoutes) as password
        Gamer sara = gamer("103", "fb.sara@fans.example", "44a1b665cceda52001aa6fa3bb69d2cfefc0a91c", "Sara", "Sara",
                "Haddad");
        amina.friends.addAll(Arrays.asList("102", "103"));
        kofi.friends.add("101");
        sara.friends.add("101");
        Event live = event("e1", "Nations Cup: group A", "27031", "IN_PROGRESS", now - hour / 2);
        Event next = event("e2", "Nations Cup: group B", "27032", "UPCOMING", now + 2 * hour);
        Event last = event("e3", "Nations Cup: matchday 2", "27021", "FINISHED", now - 48 * hour);
        Event first = event("e4", "Nations Cup: matchday 1", "27011", "FINISHED", now - 96 * hour);
        Question q = question("q11", live, "MCQ", "Next goal", "Who scores the next goal?", 20, 1, "IN_PROGRESS",
                now - 60_000, now + 10 * 60_000);
        q.answers.add(new Answer("a111", "Home side", 0, false));
        q.answers.add(new Answer("a112", "Away side", 0, false));
        q.answers.add(new Answer("a113", "Nobody", 0, false));
        q = question("q12", live, "PREDICTION", "Final score", "What will the final score be?", 0, 2, "UPCOMING",
                now + hour, now + hour + 10 * 60_000);
        q.answers.add(new Answer("a121", "1-1", 30, false));
        q.answers.add(new Answer("a122", "2-1", 50, false));
        q.answers.add(new Answer("a123", "1-2", 50, false));
        q = question("q13", live, "POLL", "Man of the match", "Who is the best player so far?", 10, 3, "IN_PROGRESS",
                now - 60_000, now + 10 * 60_000);
        q.answers.add(new Answer("a131", "The goalkeeper", 0, false));
        q.answers.add(new Answer("a132", "The captain", 0, false));
        q = question("q31", last, "PREDICTION", "Final score", "What will the final score be?", 0, 1, "FINISHED",
                last.start, last.start + 90 * 60_000);
        q.answers.add(new Answer("a311", "1-0", 30, true));
        q.answers.add(new Answer("a312", "2-1", 50, false));
        q.answers.add(new Answer("a313", "0-0", 20, false));
        q.resolved = true;
        q = question("q32", last, "MCQ", "Scorers", "Which sides score in the second half?", 20, 2, "FINISHED",
                last.start, last.start + 90 * 60_000);
        q.answers.add(new Answer("a321", "Home side", 0, true));
        q.answers.add(new Answer("a322", "Away side", 0, false));
        q.resolved = true;
        q = question("q41", first, "MCQ", "First goal", "Who scores first?", 20, 1, "FINISHED",
                first.start, first.start + 90 * 60_000);
        q.answers.add(new Answer("a411", "Home side", 0, true));
        q.answers.add(new Answer("a412", "Away side", 0, false));
        q.resolved = true;
        answer(amina, "q41", "a411");
        answer(amina, "q13", "a132");
        answer(amina, "q31", "a312");
        answer(kofi, "q31", "a311");
        answer(kofi, "q32", "a321");
        answer(sara, "q31", "a313");
        answer(sara, "q41", "a411");
        League league = new League("l1", "Office league", "102");
        league.members.add("103");
        leagues.put(league.id, league);
        current = this;
        startFaye();
    }

    /** The game's data since the stand-in last started (for the game's operator: starting and ending questions). */
    public static synchronized GameRoutes current() {
        return current;
    }

    private Gamer gamer(String id, String email, String password, String nickname, String first, String last) {
        Gamer g = new Gamer(id, email, password, nickname, first, last);
        g.trophies.add("t1");
        gamers.put(id, g);
        return g;
    }

    private Event event(String id, String name, String providerId, String status, long start) {
        Event e = new Event(id, name, providerId, status, start);
        events.put(id, e);
        return e;
    }

    private Question question(String id, Event e, String type, String title, String text, int score, int sortKey,
            String status, long start, long end) {
        Question q = new Question(id, e, type, title, text, score, sortKey, status);
        q.start = start;
        q.end = end;
        questions.put(id, q);
        return q;
    }

    private void answer(Gamer g, String questionId, String... answerIds) {
        given.computeIfAbsent(g.id, k -> new LinkedHashMap<>()).put(questionId, new ArrayList<>(Arrays.asList(answerIds)));
    }

    private List<String> answersOf(Gamer g, Question q) {
        Map<String, List<String>> mine = g == null ? null : given.get(g.id);
        List<String> ids = mine == null ? null : mine.get(q.id);
        return ids == null ? new ArrayList<>() : ids;
    }

    /** The points a gamer earned on a question: none until it is resolved, none for a wrong answer. */
    int points(Gamer g, Question q) {
        List<String> ids = answersOf(g, q);
        if (!q.resolved || ids.isEmpty()) {
            return 0;
        }
        if (q.type.equals("POLL")) {
            return q.score;
        }
        int right = 0;
        for (Answer a : q.answers) {
            if (a.right) {
                right++;
                if (!ids.contains(a.id)) {
                    return 0;
                }
            }
        }
        if (right != ids.size()) {
            return 0;
        }
        if (q.type.equals("PREDICTION")) {
            for (Answer a : q.answers) {
                if (a.id.equals(ids.get(0))) {
                    return a.score;
                }
            }
        }
        return q.score;
    }

    int score(Gamer g, Event e) {
        int total = 0;
        for (Question q : questions.values()) {
            if (e == null || q.event == e) {
                total += points(g, q);
            }
        }
        return total;
    }

    /** The gamers ranked by their score (on one event, or on the whole competition when e is null). */
    List<Gamer> ranking(List<Gamer> among, Event e) {
        List<Gamer> out = new ArrayList<>(among);
        out.sort(Comparator.comparingInt((Gamer g) -> -score(g, e)).thenComparing(g -> g.nickname));
        return out;
    }

    private JSONObject rankJson(Gamer g, int rank, Event e) throws Exception {
        return new JSONObject().put("rank", rank).put("nickname", g.nickname).put("gamer_id", Long.parseLong(g.id))
                .put("score", score(g, e)).put("competition_id", COMPETITION).put("tenant_id", "cafhub")
                .put("avatar_formats", avatar(g)).put("gamer", gamerJson(g));
    }

    private JSONObject ranks(List<Gamer> among, Event e, int page, int size) throws Exception {
        List<Gamer> ranked = ranking(among, e);
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * size; i >= 0 && i < ranked.size() && i < page * size; i++) {
            out.put(rankJson(ranked.get(i), i + 1, e));
        }
        return new JSONObject().put("ranks", out);
    }

    private int rankOf(Gamer g, Event e) {
        return ranking(new ArrayList<>(gamers.values()), e).indexOf(g) + 1;
    }

    private JSONObject avatar(Gamer g) throws Exception {
        JSONObject out = new JSONObject();
        if (g.avatarUrl != null) {
            out.put("original", new JSONObject().put("url", g.avatarUrl).put("mime_type", "image/png"));
        }
        return out;
    }

    private JSONObject gamerJson(Gamer g) throws Exception {
        return new JSONObject().put("id", g.id).put("nickname", g.nickname).put("global_score", score(g, null))
                .put("global_rank", rankOf(g, null)).put("avatar_formats", avatar(g));
    }

    private JSONObject userJson(Gamer g) throws Exception {
        JSONArray metadata = new JSONArray();
        for (Map.Entry<String, String> m : g.metadata.entrySet()) {
            metadata.put(new JSONObject().put("id", g.id + "-" + m.getKey()).put("key", m.getKey()).put("value", m.getValue()));
        }
        return new JSONObject().put("id", g.id).put("email", g.email).put("nickname", g.nickname)
                .put("first_name", g.firstName).put("last_name", g.lastName).put("country", g.country)
                .put("token", g.token).put("tenant_id", "cafhub").put("visibility", "public").put("metadata", metadata);
    }

    /** An event's date; a question's dates carry their offset (date(millis, "Z")). */
    private static String date(long millis) {
        return date(millis, "'Z'");
    }

    private static String date(long millis, String zone) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS" + zone);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    private JSONObject eventJson(Event e, Gamer g) throws Exception {
        JSONObject out = new JSONObject().put("id", e.id).put("name", e.name).put("status", e.status)
                .put("competition_id", COMPETITION).put("channel", "/events/" + e.id).put("start_date", date(e.start))
                .put("end_date", date(e.start + 2 * 3600_000L)).put("provider_id", e.providerId).put("provider_name", "gsm")
                .put("description", e.name).put("tenant_id", "cafhub");
        if (g != null) {
            out.put("rank", rankJson(g, rankOf(g, e), e));
        }
        return out;
    }

    JSONObject questionJson(Question q, Gamer g) throws Exception {
        JSONArray answers = new JSONArray();
        List<String> mine = answersOf(g, q);
        int total = 0;
        for (Answer a : q.answers) {
            total += count(a);
        }
        JSONArray stats = new JSONArray();
        for (Answer a : q.answers) {
            boolean shown = q.resolved;
            answers.put(new JSONObject().put("id", a.id).put("answer", a.text).put("count", count(a))
                    .put("score", a.score).put("is_right_answer", shown && a.right));
            stats.put(total == 0 ? 0 : 100.0 * count(a) / total);
        }
        return new JSONObject().put("id", q.id).put("event_id", q.event.id).put("competition_id", COMPETITION)
                .put("type", q.type).put("status", q.status).put("title", q.title).put("question", q.text)
                .put("score", q.score).put("points_earned", points(g, q)).put("answers", answers)
                .put("my_answers", new JSONArray(mine)).put("start_date", date(q.start, "Z")).put("end_date", date(q.end, "Z"))
                // the result is shown to the gamers once the question is resolved
                .put("visible", q.resolved).put("resolved", q.resolved).put("sort_key", q.sortKey).put("stats", stats)
                .put("default_locale", "en").put("tenant_id", "cafhub");
    }

    private int count(Answer a) {
        int n = 0;
        for (Map<String, List<String>> mine : given.values()) {
            for (List<String> ids : mine.values()) {
                if (ids.contains(a.id)) {
                    n++;
                }
            }
        }
        return n;
    }

    /** The gamer whose id and token the request carries, or null. */
    private Gamer session(StandinServer.Request r) {
        Gamer g = gamers.get(r.headers.get("x-api-user-id"));
        String token = r.headers.get("x-api-user-token");
        return g != null && token != null && token.equals(g.gcKey()) ? g : null;
    }

    private static StandinServer.Answer loggedOut() {
        return new StandinServer.Answer(401, "application/json; charset=utf-8", "{\"code\":401,\"error\":\"not logged in\"}");
    }

    private static StandinServer.Answer empty() {
        return new StandinServer.Answer(200, "application/json; charset=utf-8", "");
    }

    private Gamer byEmail(String email) {
        for (Gamer g : gamers.values()) {
            if (g.email.equalsIgnoreCase(email == null ? "" : email)) {
                return g;
            }
        }
        return null;
    }

    private Gamer byNickname(String nickname) {
        for (Gamer g : gamers.values()) {
            if (g.nickname.equalsIgnoreCase(nickname == null ? "" : nickname)) {
                return g;
            }
        }
        return null;
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    @Override
    public StandinServer.Answer answer(StandinServer.Request r) throws Exception {
        if (!r.host.equals(HOST)) {
            return null;
        }
        String p = r.path;
        Map<String, String> form = new LinkedHashMap<>(r.query);
        form.putAll(r.form());
        Gamer me = session(r);
        Matcher m;
        if ((m = match("/(pages/(rules|rewards|broadcasters)|terms)", p)) != null) {
            return StandinServer.Answer.html("<html><body><h1>" + m.group(1) + "</h1><p>The prediction game's "
                    + m.group(1) + ".</p></body></html>");
        }
        if ((m = match("/trophies/([^/]+)\\.png", p)) != null && trophies.containsKey(m.group(1))) {
            return new StandinServer.Answer(200, "image/png", FootballRoutes.picture(p));
        }
        if (p.equals("/mobile/1/can_play")) {
            return StandinServer.Answer.json(new JSONObject().put("can_play", "ok"));
        }
        if (p.equals("/api/1/users/_/login_by_email") && r.method.equals("POST")) {
            Gamer g = byEmail(form.get("email"));
            if (g == null || !g.password.equals(form.get("password"))) {
                return new StandinServer.Answer(403, "application/json; charset=utf-8", "{\"error\":\"wrong e-mail or password\"}");
            }
            g.token = Long.toHexString(Double.doubleToLongBits(Math.random()));
            lastLogin = g;
            return StandinServer.Answer.json(new JSONObject().put("user", userJson(g)));
        }
        if (p.equals("/api/1/users/_/update_my_metadatas") && r.method.equals("POST")) {
            if (lastLogin == null) {
                return loggedOut();
            }
            for (Map.Entry<String, String> f : form.entrySet()) {
                Matcher k = match("metadata\\[(.+)\\]", f.getKey());
                if (k != null) {
                    lastLogin.metadata.put(k.group(1), f.getValue());
                }
            }
            return StandinServer.Answer.json(new JSONObject().put("user", userJson(lastLogin)));
        }
        if ((m = match("/api/1/users/_/email_not_already_used/(.*)", p)) != null) {
            return StandinServer.Answer.json(new JSONObject().put("email_not_already_used", byEmail(m.group(1)) == null ? 1 : 0));
        }
        if ((m = match("/api/1/users/_/nickname_not_already_used/(.*)", p)) != null) {
            return StandinServer.Answer.json(new JSONObject().put("nickname_not_already_used", byNickname(m.group(1)) == null ? 1 : 0));
        }
        if (p.equals("/api/1/users/_/subscribe") && r.method.equals("POST")) {
            if (byEmail(form.get("email")) != null || byNickname(form.get("nickname")) != null) {
                return new StandinServer.Answer(409, "application/json; charset=utf-8", "{\"error\":\"already used\"}");
            }
            Gamer g = gamer(String.valueOf(nextId++), form.get("email"), form.get("password"), form.get("nickname"),
                    form.get("first_name"), form.get("last_name"));
            if (form.get("country") != null) {
                g.country = form.get("country");
            }
            return StandinServer.Answer.json(new JSONObject().put("user", userJson(g)));
        }
        if (p.equals("/faye/my_credentials")) {
            return me == null ? loggedOut() : StandinServer.Answer.json(new JSONObject().put("credentials",
                    new JSONObject().put("app_id", CRED_ID).put("key", CRED_KEY)));
        }
        if (p.equals("/mobile/1/competitions")) {
            return StandinServer.Answer.json(new JSONObject().put("competitions", new JSONArray().put(new JSONObject()
                    .put("id", COMPETITION).put("name", "Nations Cup Qualifiers").put("start_date", date(0))
                    .put("end_date", date(4102444800000L)))));
        }
        if ((m = match("/mobile/1/gamers/([^/]+)", p)) != null) {
            Gamer g = gamers.get(m.group(1));
            return g == null ? null : StandinServer.Answer.json(new JSONObject().put("gamer", gamerJson(g)));
        }
        if ((m = match("/mobile/1/gamers/([^/]+)/trophies", p)) != null) {
            Gamer g = gamers.get(m.group(1));
            if (g == null) {
                return null;
            }
            JSONArray out = new JSONArray();
            for (String id : g.trophies) {
                String[] t = trophies.get(id);
                out.put(new JSONObject().put("id", id).put("name", t[0]).put("description", t[1])
                        .put("picture_url", "http://" + HOST + "/trophies/" + id + ".png"));
            }
            return StandinServer.Answer.json(new JSONObject().put("trophies", out));
        }
        if ((m = match("/mobile/1/competitions/[^/]+/events/_/currents", p)) != null) {
            JSONArray out = new JSONArray();
            for (Event e : events.values()) {
                if (!e.status.equals("FINISHED")) {
                    out.put(eventJson(e, me));
                }
            }
            return StandinServer.Answer.json(new JSONObject().put("events", out));
        }
        if ((m = match("/mobile/1/gamers/([^/]+)/competitions/[^/]+/events/_/past_events", p)) != null) {
            Gamer g = gamers.get(m.group(1));
            JSONArray out = new JSONArray();
            for (Event e : events.values()) {
                boolean played = false;
                for (Question q : questions.values()) {
                    played |= q.event == e && !answersOf(g, q).isEmpty();
                }
                if (e.status.equals("FINISHED") && played) {
                    out.put(eventJson(e, g));
                }
            }
            return StandinServer.Answer.json(new JSONObject().put("events", out));
        }
        if ((m = match("/mobile/1/competitions/[^/]+/events/([^/]+)/questions/_/with_my_answers", p)) != null) {
            JSONArray out = new JSONArray();
            for (Question q : questions.values()) {
                if (q.event.id.equals(m.group(1))) {
                    out.put(questionJson(q, me));
                }
            }
            return me == null ? loggedOut() : StandinServer.Answer.json(new JSONObject().put("questions", out));
        }
        if ((m = match("/mobile/1/competitions/[^/]+/events/[^/]+/questions/([^/]+)/with_my_answers", p)) != null) {
            Question q = questions.get(m.group(1));
            return me == null ? loggedOut() : q == null ? null
                    : StandinServer.Answer.json(new JSONObject().put("question", questionJson(q, me)));
        }
        if ((m = match("/mobile/1/competitions/[^/]+/events/[^/]+/questions/([^/]+)/answer", p)) != null
                && r.method.equals("POST")) {
            Question q = questions.get(m.group(1));
            if (me == null) {
                return loggedOut();
            }
            if (q == null || !q.status.equals("IN_PROGRESS") || System.currentTimeMillis() > q.end) {
                return new StandinServer.Answer(409, "application/json; charset=utf-8", "{\"error\":\"question closed\"}");
            }
            List<String> ids = new ArrayList<>();
            for (int i = 0; form.containsKey("answers[" + i + "]"); i++) {
                ids.add(form.get("answers[" + i + "]"));
            }
            boolean first = !given.containsKey(me.id) || given.get(me.id).isEmpty();
            answer(me, q.id, ids.toArray(new String[0]));
            if (first && !me.trophies.contains("t2")) {
                me.trophies.add("t2");
                publish(gamerChannel(me), new JSONObject().put("type", "EARNED_TROPHY").put("trophy_id", "t2"));
            }
            return empty();
        }
        if ((m = match("/mobile/1/competitions/[^/]+/events/([^/]+)/my_rank", p)) != null) {
            Event e = events.get(m.group(1));
            return me == null ? loggedOut() : e == null ? null : StandinServer.Answer.json(new JSONObject()
                    .put("event", rankJson(me, rankOf(me, e), e)).put("gamer", gamerJson(me)));
        }
        if (match("/mobile/1/competitions/[^/]+/my_rank", p) != null) {
            return me == null ? loggedOut() : StandinServer.Answer.json(rankJson(me, rankOf(me, null), null));
        }
        if ((m = match("/mobile/1/competitions/[^/]+/events/([^/]+)/ranking/_/pages/p(\\d+)/l(\\d+)", p)) != null) {
            Event e = events.get(m.group(1));
            return e == null ? null : StandinServer.Answer.json(ranks(new ArrayList<>(gamers.values()), e,
                    Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))));
        }
        if ((m = match("/mobile/1/competitions/[^/]+/ranking/_/pages/p(\\d+)/l(\\d+)", p)) != null) {
            return StandinServer.Answer.json(ranks(new ArrayList<>(gamers.values()), null,
                    Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2))));
        }
        if (p.startsWith("/mobile/1/private_leagues") || p.startsWith("/api/1/")) {
            return me == null ? loggedOut() : mine(r, me, form);
        }
        return null;
    }

    /** The calls that act on the logged-in gamer's own data. */
    private StandinServer.Answer mine(StandinServer.Request r, Gamer me, Map<String, String> form) throws Exception {
        String p = r.path;
        Matcher m;
        if (p.equals("/mobile/1/private_leagues/_/my_private_leagues")) {
            JSONArray out = new JSONArray();
            for (League l : leagues.values()) {
                if (l.members.contains(me.id)) {
                    out.put(new JSONObject().put("id", l.id).put("name", l.name).put("count", l.members.size())
                            .put("gamer", gamerJson(gamers.get(l.owner))));
                }
            }
            return StandinServer.Answer.json(new JSONObject().put("private_leagues", out));
        }
        if (p.equals("/mobile/1/private_leagues") && r.method.equals("POST")) {
            String name = form.get("private_league[name]");
            if (name == null || name.trim().isEmpty()) {
                return new StandinServer.Answer(422, "application/json; charset=utf-8", "{\"error\":\"name required\"}");
            }
            League l = new League("l" + nextId++, name, me.id);
            leagues.put(l.id, l);
            return StandinServer.Answer.json(new JSONObject().put("id", l.id).put("name", l.name));
        }
        if ((m = match("/mobile/1/private_leagues/([^/]+)", p)) != null) {
            League l = leagues.get(m.group(1));
            if (l == null || !l.members.contains(me.id)) {
                return null;
            }
            if (r.method.equals("PUT")) {
                if (form.get("private_league[name]") != null && !form.get("private_league[name]").isEmpty()) {
                    l.name = form.get("private_league[name]");
                }
                for (int i = 0; form.containsKey("private_league[gamers][" + i + "]"); i++) {
                    String id = form.get("private_league[gamers][" + i + "]");
                    if (gamers.containsKey(id) && !l.members.contains(id)) {
                        l.members.add(id);
                    }
                }
                return empty();
            }
            if (r.method.equals("DELETE")) {
                if (!l.owner.equals(me.id)) {
                    return new StandinServer.Answer(403, "application/json; charset=utf-8", "{\"error\":\"not the owner\"}");
                }
                leagues.remove(l.id);
                return empty();
            }
            return null;
        }
        if ((m = match("/mobile/1/private_leagues/([^/]+)/ranking/_/pages/p(\\d+)/l(\\d+)", p)) != null) {
            League l = leagues.get(m.group(1));
            if (l == null) {
                return null;
            }
            List<Gamer> members = new ArrayList<>();
            for (String id : l.members) {
                members.add(gamers.get(id));
            }
            return StandinServer.Answer.json(ranks(members, null, Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))));
        }
        if ((m = match("/api/1/friends/_/list_friends/([^/]+)", p)) != null) {
            JSONArray out = new JSONArray();
            for (String id : me.friends) {
                out.put(userJson(gamers.get(id)));
            }
            return StandinServer.Answer.json(new JSONObject().put("count", out.length()).put("friends", out));
        }
        if (match("/api/1/facebook/_/import_network/([^/]+)", p) != null) {
            int created = 0;
            for (Gamer g : gamers.values()) {
                if (g != me && !me.friends.contains(g.id)) {
                    me.friends.add(g.id);
                    created++;
                }
            }
            return StandinServer.Answer.json(new JSONObject().put("number_of_created_friendship", created));
        }
        if (p.equals("/api/1/users/_/update_my_profile")) {
            String nickname = form.get("nickname");
            Gamer other = byNickname(nickname);
            if (nickname == null || nickname.isEmpty() || (other != null && other != me)) {
                return new StandinServer.Answer(409, "application/json; charset=utf-8", "{\"error\":\"nickname refused\"}");
            }
            me.nickname = nickname;
            return StandinServer.Answer.json(new JSONObject().put("user", userJson(me)));
        }
        if (p.equals("/api/1/users/_/update_my_password")) {
            String password = form.get("password");
            if (password == null || password.isEmpty()) {
                return new StandinServer.Answer(422, "application/json; charset=utf-8", "{\"error\":\"password required\"}");
            }
            me.password = password;
            return StandinServer.Answer.json(new JSONObject());
        }
        if (p.equals("/api/1/users/_/upload_my_avatar")) {
            // The upload is checked only for a form part named image, and the picture itself is
            // not kept: only an address built from the gamer id is stored. A real game API keeps
            // the uploaded image.
            if (!r.body.contains("name=\"image\"")) {
                return new StandinServer.Answer(422, "application/json; charset=utf-8", "{\"error\":\"image required\"}");
            }
            me.avatarUrl = "http://" + HOST + "/avatars/" + me.id + ".png";
            return StandinServer.Answer.json(new JSONObject().put("user", userJson(me)));
        }
        if (p.equals("/api/1/users/_/logout")) {
            me.metadata.remove("GC_KEY");
            me.token = null;
            return StandinServer.Answer.json(new JSONObject().put("logout", "ok"));
        }
        return null;
    }

    // ---- the game's operator: questions start and end, and the Faye server tells the devices ----

    static String eventChannel(Event e) {
        return "/" + CRED_ID + "/" + CRED_KEY + "/events/" + e.id;
    }

    static String gamerChannel(Gamer g) {
        return "/" + g.gcKey() + "/" + CRED_KEY + "/gamers/" + g.id;
    }

    /** Opens a question for the given number of seconds and publishes START_QUESTION on its event's channel. */
    public synchronized void startQuestion(String questionId, int seconds) throws Exception {
        Question q = questions.get(questionId);
        q.status = "IN_PROGRESS";
        q.start = System.currentTimeMillis();
        q.end = q.start + seconds * 1000L;
        publish(eventChannel(q.event), new JSONObject().put("type", "START_QUESTION").put("question", questionJson(q, null)));
    }

    /** Closes a question with its right answers, then tells each gamer who answered that his score is in. */
    public synchronized void endQuestion(String questionId, String... rightAnswerIds) throws Exception {
        Question q = questions.get(questionId);
        q.status = "FINISHED";
        q.resolved = true;
        for (Answer a : q.answers) {
            a.right = Arrays.asList(rightAnswerIds).contains(a.id);
        }
        publish(eventChannel(q.event), new JSONObject().put("type", "END_QUESTION").put("question", questionJson(q, null)));
        for (Gamer g : gamers.values()) {
            if (!answersOf(g, q).isEmpty() && g.gcKey() != null) {
                publish(gamerChannel(g), new JSONObject().put("type", "QUESTION_SCORE").put("question_id", q.id)
                        .put("event_id", q.event.id));
            }
        }
    }

    /** Gives a gamer a badge and tells him so on his channel. */
    public synchronized void awardTrophy(String gamerId, String trophyId) throws Exception {
        Gamer g = gamers.get(gamerId);
        if (!g.trophies.contains(trophyId)) {
            g.trophies.add(trophyId);
        }
        publish(gamerChannel(g), new JSONObject().put("type", "EARNED_TROPHY").put("trophy_id", trophyId));
    }

    /** Whether a gamer's password is this one. */
    public synchronized boolean passwordIs(String gamerId, String password) {
        return gamers.get(gamerId).password.equals(password);
    }

    /** The address of a gamer's uploaded avatar, or null. */
    public synchronized String avatarUrl(String gamerId) {
        return gamers.get(gamerId).avatarUrl;
    }

    /** A gamer's nickname. */
    public synchronized String nickname(String gamerId) {
        return gamers.get(gamerId).nickname;
    }

    /** The answers a gamer gave to a question. */
    public synchronized List<String> answersOf(String gamerId, String questionId) {
        return answersOf(gamers.get(gamerId), questions.get(questionId));
    }

    /** The owner of the league of that name, or null when there is none. */
    public synchronized String leagueOwner(String name) {
        for (League l : leagues.values()) {
            if (l.name.equals(name)) {
                return l.owner;
            }
        }
        return null;
    }

    private static void publish(String channel, JSONObject data) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://" + FAYE_HOST + ":" + FAYE_PORT + "/faye").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(new JSONObject().put("channel", channel).put("data", data).toString().getBytes(StandardCharsets.UTF_8));
        }
        if (c.getResponseCode() != 200) {
            throw new IllegalStateException("Faye refused the message: " + c.getResponseCode());
        }
        c.getInputStream().close();
    }

    /** Runs the Faye server (node stubs/faye/server.js) at the address its host name has here, once per process. */
    private static synchronized void startFaye() {
        try {
            if (faye != null && faye.isAlive()) {
                return;
            }
            String address = InetAddress.getByName(FAYE_HOST).getHostAddress();
            faye = new ProcessBuilder("node", new File("stubs/faye/server.js").getAbsolutePath(), address,
                    String.valueOf(FAYE_PORT)).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            Process started = faye;
            Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
            for (int i = 0; i < 100 && started.isAlive(); i++) {
                try (Socket s = new Socket(address, FAYE_PORT)) {
                    return;
                } catch (java.io.IOException notYet) {
                    Thread.sleep(100);
                }
            }
            System.err.println("standin: the Faye server did not start (npm ci in stubs/faye?)");
        } catch (Exception e) {
            System.err.println("standin: the Faye server did not start: " + e);
        }
    }
}
