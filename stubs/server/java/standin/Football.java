// The stand-in's football data set: three competitions, their teams and players, the group matches with
// their events, and news and videos; FootballRoutes computes every answer from it.
package standin;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;

final class Football {
    static final String[] POSITIONS = {"Goalkeeper", "Defender", "Midfielder", "Forward"};
    static final String[] GROUPS = {"Group A", "Group B"};

    static final class Competition {
        final long id;
        final long seasonId;
        final String name;
        final String code;
        final List<Team> teams = new ArrayList<>();

        Competition(long id, long seasonId, String name, String code) {
            this.id = id;
            this.seasonId = seasonId;
            this.name = name;
            this.code = code;
        }
    }

    static final class Team {
        final long id;
        final String name;
        final String abbrev;
        final String group;
        final Competition competition;
        final List<Player> players = new ArrayList<>();

        Team(long id, String name, String abbrev, String group, Competition competition) {
            this.id = id;
            this.name = name;
            this.abbrev = abbrev;
            this.group = group;
            this.competition = competition;
        }
    }

    record Player(long id, String firstName, String lastName, int shirt, String position, Team team) {
        String name() {
            return firstName.charAt(0) + ". " + lastName;
        }
    }

    /** Status ids as the app reads them: 1 to come, 2 played, 6 live. */
    static final class Match {
        final long id;
        final Competition competition;
        final String group;
        final int gameweek;
        final Team home;
        final Team away;
        final long time;
        int status;
        int minutes;
        final List<Event> events = new ArrayList<>();

        Match(long id, Competition competition, String group, int gameweek, Team home, Team away, long time,
                int status, int minutes) {
            this.id = id;
            this.competition = competition;
            this.group = group;
            this.gameweek = gameweek;
            this.home = home;
            this.away = away;
            this.time = time;
            this.status = status;
            this.minutes = minutes;
        }

        int goals(boolean ofHome, int untilMinute) {
            int n = 0;
            for (Event e : events) {
                if (e.isGoal() && e.minute() <= untilMinute && e.home() == ofHome) {
                    n++;
                }
            }
            return n;
        }
    }

    /** Type codes as the timeline shows them: G goal, PG penalty goal, YC/RC cards, S substitution. */
    record Event(int id, int minute, String code, boolean home, Player player, Player playerOut) {
        boolean isGoal() {
            return code.equals("G") || code.equals("PG");
        }

        String type() {
            switch (code) {
                case "G":
                    return "Goal";
                case "PG":
                    return "Penalty";
                case "YC":
                    return "Yellow card";
                case "RC":
                    return "Red card";
                default:
                    return "Subs";
            }
        }
    }

    record News(int guid, String section, String title, String content, long pubDate, String videoType,
            String videoUrl) {
    }

    record Video(long id, int playlist, String title, String youtubeId, long date, int seconds) {
    }

    final List<Competition> competitions = new ArrayList<>();
    final List<Match> matches = new ArrayList<>();
    final List<News> news = new ArrayList<>();
    final List<Video> videos = new ArrayList<>();

    private static final String[] FIRST = {"Karim", "Youssef", "Sadio", "Victor", "Andre", "Mohamed", "Yaya",
        "Riyad", "Pierre", "Hakim", "Samuel"};
    private static final String[] LAST = {"Benali", "Diallo", "Mensah", "Okafor", "Traore", "Kone", "Haddad",
        "Ndiaye", "Sow", "Amrani", "Eto"};
    /** Goals per played match, home then away, in the order the matches are made. */
    private static final int[][] SCORES = {{2, 1}, {0, 0}, {1, 3}, {2, 2}, {1, 0}, {0, 1}, {3, 1}, {1, 1}};

    Football() {
        addCompetition(270, 9270, "Nations Cup Qualifiers", "nq", new String[][] {
            {"Algeria", "ALG"}, {"Senegal", "SEN"}, {"Ghana", "GHA"},
            {"Morocco", "MAR"}, {"Nigeria", "NGA"}, {"Cameroon", "CMR"}});
        addCompetition(271, 9271, "Champions League", "cl", new String[][] {
            {"Nile Stars", "NIL"}, {"Atlas Lions FC", "ATL"}, {"Sahel United", "SAH"},
            {"Kumasi Royals", "KUM"}, {"Lagos City", "LAG"}, {"Tunis Sporting", "TUN"}});
        addCompetition(272, 9272, "Confederation Cup", "cc", new String[][] {
            {"Dakar Rovers", "DAK"}, {"Congo Leopards", "CON"}, {"Bamako Athletic", "BAM"},
            {"Accra Hearts", "ACC"}, {"Casablanca Port", "CAS"}, {"Nairobi Wanderers", "NAI"}});
        addNews();
        addVideos();
    }

    private void addCompetition(long id, long seasonId, String name, String code, String[][] teams) {
        Competition c = new Competition(id, seasonId, name, code);
        competitions.add(c);
        for (int i = 0; i < teams.length; i++) {
            Team t = new Team(id * 10 + i + 1, teams[i][0], teams[i][1], GROUPS[i / 3], c);
            c.teams.add(t);
            // Shirts 1 to 11 start, 12 and 13 are on the bench.
            for (int s = 1; s <= 13; s++) {
                String position = POSITIONS[s == 1 ? 0 : s <= 5 ? 1 : s <= 8 || s == 12 ? 2 : 3];
                t.players.add(new Player(t.id * 100 + s, FIRST[(s + i) % 11], LAST[(s * 3 + i) % 11], s, position, t));
            }
        }
        int offset = (int) (id - 270);
        int played = 0;
        // Three matchdays; in each group of three teams one pair plays per matchday.
        int[][] pairs = {{0, 1}, {1, 2}, {2, 0}};
        for (int day = 1; day <= 3; day++) {
            for (int g = 0; g < 2; g++) {
                Team home = c.teams.get(g * 3 + pairs[day - 1][0]);
                Team away = c.teams.get(g * 3 + pairs[day - 1][1]);
                LocalDateTime when;
                if (day == 1) {
                    when = LocalDateTime.of(2015, 3, 28 - offset, 15 + 3 * g, 0);
                } else if (day == 2) {
                    when = LocalDateTime.of(2015, 4, 25 + g - offset, 17, 0);
                } else {
                    when = LocalDateTime.of(2015, 5, 30 - offset, 15 + 3 * g, 0);
                }
                int status = day < 3 ? 2 : g == 0 ? 6 : 1;
                Match m = new Match(id * 100 + day * 10 + g + 1, c, GROUPS[g], day, home, away,
                        when.toEpochSecond(ZoneOffset.UTC), status, status == 6 ? 67 : status == 2 ? 90 : 0);
                if (status == 2) {
                    int[] score = SCORES[(played++ + offset) % SCORES.length];
                    addEvents(m, score[0], score[1], 90);
                } else if (status == 6) {
                    addEvents(m, 1, 1, 67);
                }
                matches.add(m);
            }
        }
    }

    /** Goals spread over the match, a yellow card and a substitution per side, up to the given minute. */
    private static void addEvents(Match m, int homeGoals, int awayGoals, int until) {
        int n = 0;
        for (int side = 0; side < 2; side++) {
            boolean home = side == 0;
            Team t = home ? m.home : m.away;
            int goals = home ? homeGoals : awayGoals;
            for (int k = 0; k < goals; k++) {
                int minute = Math.min(until - 2, 12 + 23 * k + 9 * side);
                m.events.add(new Event(++n, minute, k == 1 ? "PG" : "G", home, t.players.get(8 + k % 3), null));
            }
            m.events.add(new Event(++n, 30 + 8 * side, "YC", home, t.players.get(2 + side), null));
            if (until >= 60) {
                m.events.add(new Event(++n, 58 + side, "S", home, t.players.get(11), t.players.get(6 + side)));
            }
        }
        m.events.sort((a, b) -> a.minute() - b.minute());
    }

    private void addNews() {
        long day = LocalDateTime.of(2015, 5, 29, 9, 0).toEpochSecond(ZoneOffset.UTC);
        news.add(new News(501, "nq", "Ghana and Algeria share the lead", "Group A of the qualifiers is open.",
                day, "youtube", "M7lc1UVf-VE"));
        news.add(new News(502, "nq", "Morocco held by Nigeria", "No goals in Group B.", day - 86400, "", ""));
        news.add(new News(503, "cl", "Nile Stars ready for the last matchday", "The coach names his squad.",
                day - 2 * 86400, "dailymotion", "x2jvvep"));
        news.add(new News(504, "cl", "Lagos City win in Kumasi", "Three goals away.", day - 3 * 86400,
                "", ""));
        news.add(new News(505, "cc", "Congo Leopards top Group A", "Two wins from two.", day - 4 * 86400,
                "youtube", "9bZkp7q19f0"));
        news.add(new News(506, "cc", "Casablanca Port beaten at home", "Nairobi take the points.", day - 5 * 86400, "", ""));
    }

    private void addVideos() {
        long day = LocalDateTime.of(2015, 5, 28, 12, 0).toEpochSecond(ZoneOffset.UTC);
        int[] playlists = {1, 2, 3, 19};
        String[] titles = {"Best goals", "Highlights", "Interview", "Behind the scenes", "Matchday preview"};
        String[] ids = {"M7lc1UVf-VE", "9bZkp7q19f0", "kJQP7kiw5Fk", "OPf0YbXqDm0", "RgKAFK5djSk"};
        int n = 0;
        for (int p : playlists) {
            for (int i = 0; i < 5; i++) {
                videos.add(new Video(700 + ++n, p, titles[i] + " (" + p + ")", ids[(i + p) % 5], day - n * 3600L,
                        60 + 45 * i));
            }
        }
    }
}
