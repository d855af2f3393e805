// Stand-in for api.twitter.com (OAuth 1.0a sign-in, REST 1.1) and api.instagram.com (OAuth 2 code sign-in, API v1).
package standin;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Two accounts sign in on Twitter: "cafhub", the club whose timeline the app shows, and "fan". The authorize page
 * links the callback once per account, and a "Cancel" link that refuses the sign-in. Tweets keep who retweeted and
 * favourited them; follows are kept per account. Instagram has one account, "cafhub" (id 1574083), with pictures.
 */
final class SocialRoutes implements StandinServer.Route {
    private static final String TW = "api.twitter.com";
    private static final String IG = "api.instagram.com";
    private static final String IG_ACCOUNT = "1574083";

    private final Map<String, JSONObject> users = new LinkedHashMap<>();
    private final List<Tweet> tweets = new ArrayList<>();
    private final Map<String, Set<String>> follows = new HashMap<>();
    /** request token → {secret, callback, verifier, user}; access token → user. */
    private final Map<String, Map<String, String>> requestTokens = new HashMap<>();
    private final Map<String, String> accessTokens = new HashMap<>();
    private final Map<String, String> igCodes = new HashMap<>();
    private final Map<String, String> igTokens = new HashMap<>();
    private final List<JSONObject> pictures = new ArrayList<>();
    private long nextId = 5000;

    private static final class Tweet {
        long id;
        String text;
        String user;
        Tweet retweetOf;
        long replyTo;
        final Set<String> favoritedBy = new HashSet<>();
    }

    /** The accounts, tweets and pictures the stand-in starts with. */
    private void seed() throws Exception {
        addUser(1000, "cafhub", "CAF Hub");
        addUser(1001, "fan", "A Fan");
        for (int i = 1; i <= 30; i++) {
            tweet("cafhub", "Club news number " + i + (i == 30 ? " https://www.andcafhub.example/news" : ""));
        }
        follows.put("fan", new HashSet<>());
        follows.put("cafhub", new HashSet<>());
        for (int i = 1; i <= 12; i++) {
            JSONObject image = new JSONObject().put("url", "https://" + IG + "/pictures/" + i + ".png")
                    .put("width", 640).put("height", 640);
            pictures.add(0, new JSONObject().put("id", i + "_" + IG_ACCOUNT).put("type", "image")
                    .put("created_time", String.valueOf(1700000000 + i * 3600)).put("link", "https://instagram.com/p/" + i)
                    .put("caption", new JSONObject().put("text", "Picture " + i))
                    .put("user", igUser()).put("tags", new JSONArray().put("caf"))
                    .put("images", new JSONObject().put("thumbnail", image).put("low_resolution", image)
                            .put("standard_resolution", image))
                    .put("likes", new JSONObject().put("count", 0).put("data", new JSONArray()))
                    .put("comments", new JSONObject().put("count", 0).put("data", new JSONArray()))
                    .put("user_has_liked", false));
        }
    }

    private void addUser(long id, String screenName, String name) throws Exception {
        users.put(screenName, new JSONObject().put("id", id).put("id_str", String.valueOf(id))
                .put("screen_name", screenName).put("name", name).put("lang", "en")
                .put("profile_image_url", "https://" + TW + "/images/" + screenName + ".png"));
    }

    private Tweet tweet(String user, String text) {
        Tweet t = new Tweet();
        t.id = nextId++;
        t.user = user;
        t.text = text;
        tweets.add(0, t);
        return t;
    }

    private static JSONObject igUser() throws Exception {
        return new JSONObject().put("id", IG_ACCOUNT).put("username", "cafhub").put("full_name", "CAF Hub")
                .put("profile_picture", "https://" + IG + "/pictures/profile.png").put("bio", "").put("website", "");
    }

    @Override
    public StandinServer.Answer answer(StandinServer.Request r) throws Exception {
        if (users.isEmpty()) {
            seed();
        }
        if ((r.host.equals(TW) || r.host.equals(IG)) && r.method.equals("GET") && r.path.matches("/(images|pictures)/\\w+\\.png")) {
            return new StandinServer.Answer(200, "image/png", FootballRoutes.picture(r.path));
        }
        if (r.host.equals(TW)) {
            return twitter(r);
        } else if (r.host.equals(IG)) {
            return instagram(r);
        }
        return null;
    }

    // Twitter

    private static Map<String, String> oauth(StandinServer.Request r) {
        Map<String, String> out = new HashMap<>();
        String header = r.headers.get("authorization");
        if (header != null) {
            Matcher m = Pattern.compile("(\\w+)=\"([^\"]*)\"").matcher(header);
            while (m.find()) {
                out.put(m.group(1), URLDecoder.decode(m.group(2), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    private static StandinServer.Answer error(int status, int code, String message) throws Exception {
        JSONObject body = new JSONObject().put("errors",
                new JSONArray().put(new JSONObject().put("code", code).put("message", message)));
        return new StandinServer.Answer(status, "application/json; charset=utf-8", body.toString());
    }

    private StandinServer.Answer twitter(StandinServer.Request r) throws Exception {
        // Twitter checks the OAuth 1.0a signature, consumer key, timestamp and nonce on each call,
        // but this stub reads only oauth_token, oauth_callback and oauth_verifier from the
        // Authorization header and checks no signature.
        Map<String, String> oauth = oauth(r);
        if (r.is("POST", TW, "/oauth/request_token")) {
            String token = "rt-" + UUID.randomUUID();
            Map<String, String> t = new HashMap<>();
            t.put("secret", "rts-" + UUID.randomUUID());
            t.put("callback", oauth.getOrDefault("oauth_callback", "oob"));
            requestTokens.put(token, t);
            return form("oauth_token=" + token + "&oauth_token_secret=" + t.get("secret") + "&oauth_callback_confirmed=true");
        }
        if (r.is("GET", TW, "/oauth/authorize")) {
            String token = r.param("oauth_token");
            Map<String, String> t = requestTokens.get(token);
            if (t == null) {
                return StandinServer.Answer.status(404, "no such request token");
            }
            StringBuilder page = new StringBuilder("<html><body><h1>Authorize the app</h1>");
            for (String user : users.keySet()) {
                // The verifier is built from the screen name and the request token, and
                // access_token reads the user back out of it, so any seeded account can be signed
                // in without the authorize page; Twitter issues its verifier only after the user
                // signs in.
                String verifier = "v-" + user + "-" + token;
                page.append("<p><a href=\"").append(t.get("callback")).append("?oauth_token=").append(token)
                        .append("&amp;oauth_verifier=").append(verifier).append("\">Sign in as @").append(user).append("</a></p>");
            }
            page.append("<p><a href=\"").append(t.get("callback")).append("?denied=").append(token).append("\">Cancel</a></p>");
            return StandinServer.Answer.html(page.append("</body></html>").toString());
        }
        if (r.is("POST", TW, "/oauth/access_token")) {
            String token = oauth.get("oauth_token");
            String verifier = oauth.get("oauth_verifier");
            if (token == null || verifier == null || !requestTokens.containsKey(token)
                    || !verifier.endsWith("-" + token)) {
                return StandinServer.Answer.status(401, "Invalid request token or verifier");
            }
            requestTokens.remove(token);
            String user = verifier.substring(2, verifier.length() - token.length() - 1);
            String access = "at-" + user + "-" + UUID.randomUUID();
            accessTokens.put(access, user);
            return form("oauth_token=" + access + "&oauth_token_secret=ats-" + UUID.randomUUID() + "&user_id="
                    + users.get(user).getString("id_str") + "&screen_name=" + user);
        }
        if (!r.path.startsWith("/1.1/")) {
            return null;
        }
        String me = accessTokens.get(oauth.get("oauth_token"));
        if (me == null) {
            return error(400, 215, "Bad Authentication data.");
        }
        Matcher m;
        if (r.is("GET", TW, "/1\\.1/account/verify_credentials\\.json")) {
            return StandinServer.Answer.json(users.get(me));
        }
        if (r.is("GET", TW, "/1\\.1/statuses/user_timeline\\.json")) {
            String owner = r.param("screen_name");
            if (!users.containsKey(owner)) {
                return error(404, 34, "Sorry, that page does not exist.");
            }
            return StandinServer.Answer.json(page(r, me, owner));
        }
        if (r.is("GET", TW, "/1\\.1/statuses/show\\.json")) {
            Tweet t = find(Long.parseLong(r.param("id")));
            return t == null ? error(404, 144, "No status found with that ID.") : StandinServer.Answer.json(json(t, me));
        }
        if (r.is("GET", TW, "/1\\.1/friendships/lookup\\.json")) {
            JSONArray out = new JSONArray();
            for (String name : r.param("screen_name").split(",")) {
                if (users.containsKey(name)) {
                    out.put(new JSONObject().put("screen_name", name).put("id", users.get(name).getLong("id"))
                            .put("connections", new JSONArray().put(follows.get(me).contains(name) ? "following" : "none")));
                }
            }
            return StandinServer.Answer.json(out);
        }
        if (r.is("POST", TW, "/1\\.1/friendships/(create|destroy)\\.json")) {
            String name = r.param("screen_name");
            for (JSONObject u : users.values()) {
                if (name == null && u.getString("id_str").equals(r.param("user_id"))) {
                    name = u.getString("screen_name");
                }
            }
            if (name == null || !users.containsKey(name)) {
                return error(404, 108, "Cannot find specified user.");
            }
            if (r.path.contains("create")) {
                follows.get(me).add(name);
            } else {
                follows.get(me).remove(name);
            }
            return StandinServer.Answer.json(users.get(name));
        }
        if ((m = Pattern.compile("/1\\.1/statuses/retweet/(\\d+)\\.json").matcher(r.path)).matches()) {
            Tweet t = find(Long.parseLong(m.group(1)));
            if (t == null) {
                return error(404, 144, "No status found with that ID.");
            }
            for (Tweet rt : tweets) {
                if (rt.retweetOf == t && rt.user.equals(me)) {
                    return error(403, 327, "You have already retweeted this Tweet.");
                }
            }
            Tweet rt = tweet(me, "RT @" + t.user + ": " + t.text);
            rt.retweetOf = t;
            return StandinServer.Answer.json(json(rt, me));
        }
        if ((m = Pattern.compile("/1\\.1/statuses/destroy/(\\d+)\\.json").matcher(r.path)).matches()) {
            Tweet t = find(Long.parseLong(m.group(1)));
            if (t != null && !t.user.equals(me)) {
                // the original of the user's retweet: the retweet is undone
                for (Tweet rt : tweets) {
                    if (rt.retweetOf == t && rt.user.equals(me)) {
                        t = rt;
                    }
                }
            }
            if (t == null || !t.user.equals(me)) {
                return error(403, 183, "You may not delete another user's status.");
            }
            tweets.remove(t);
            return StandinServer.Answer.json(json(t, me));
        }
        // Favouriting twice or unfavouriting a tweet that was not favourited still succeeds here,
        // whereas Twitter answers the first case with an error.
        if (r.is("POST", TW, "/1\\.1/favorites/(create|destroy)\\.json")) {
            Tweet t = r.param("id") == null ? null : find(Long.parseLong(r.param("id")));
            if (t == null) {
                return error(404, 144, "No status found with that ID.");
            }
            if (r.path.contains("create")) {
                t.favoritedBy.add(me);
            } else {
                t.favoritedBy.remove(me);
            }
            return StandinServer.Answer.json(json(t, me));
        }
        // Only empty text is refused here; Twitter also rejects a duplicate of a recent status and
        // over-long text. The in_reply_to_status_id is stored without checking that the tweet
        // exists.
        if (r.is("POST", TW, "/1\\.1/statuses/update\\.json")) {
            String text = r.param("status");
            if (text == null || text.isEmpty()) {
                return error(403, 170, "Missing required parameter: status.");
            }
            Tweet t = tweet(me, text);
            if (r.param("in_reply_to_status_id") != null) {
                t.replyTo = Long.parseLong(r.param("in_reply_to_status_id"));
            }
            return StandinServer.Answer.json(json(t, me));
        }
        return null;
    }

    private static StandinServer.Answer form(String body) {
        return new StandinServer.Answer(200, "application/x-www-form-urlencoded", body);
    }

    private Tweet find(long id) {
        for (Tweet t : tweets) {
            if (t.id == id) {
                return t;
            }
        }
        return null;
    }

    /** The tweets of owner, newest first, after since_id and up to max_id. */
    private JSONArray page(StandinServer.Request r, String me, String owner) throws Exception {
        // Count is used as given, while Twitter caps user_timeline at 200 tweets per call.
        int count = r.param("count") == null ? 20 : Integer.parseInt(r.param("count"));
        long maxId = r.param("max_id") == null ? Long.MAX_VALUE : Long.parseLong(r.param("max_id"));
        long sinceId = r.param("since_id") == null ? 0 : Long.parseLong(r.param("since_id"));
        int skip = r.param("page") == null || r.param("max_id") != null || r.param("since_id") != null ? 0
                : (Integer.parseInt(r.param("page")) - 1) * count;
        JSONArray out = new JSONArray();
        for (Tweet t : tweets) {
            boolean shown = t.user.equals(owner) && t.id <= maxId && t.id > sinceId;
            if (shown && skip-- <= 0 && out.length() < count) {
                out.put(json(t, me));
            }
        }
        return out;
    }

    private JSONObject json(Tweet t, String me) throws Exception {
        boolean retweeted = false;
        for (Tweet rt : tweets) {
            retweeted |= rt.retweetOf == (t.retweetOf != null ? t.retweetOf : t) && rt.user.equals(me);
        }
        JSONArray urls = new JSONArray();
        Matcher m = Pattern.compile("https?://\\S+").matcher(t.text);
        while (m.find()) {
            urls.put(new JSONObject().put("url", m.group()).put("expanded_url", m.group()).put("display_url", m.group())
                    .put("indices", new JSONArray().put(m.start()).put(m.end())));
        }
        // The date is fixed, with an hour taken from the id's last digit (id 5029 gives 09:00),
        // not the time the tweet was posted as on Twitter.
        JSONObject out = new JSONObject().put("id", t.id).put("id_str", String.valueOf(t.id)).put("text", t.text)
                .put("created_at", "Mon Dec 14 0" + (t.id % 10) + ":00:00 +0000 2026").put("user", users.get(t.user))
                .put("favorited", t.favoritedBy.contains(me)).put("retweeted", retweeted)
                .put("entities", new JSONObject().put("urls", urls));
        if (t.replyTo != 0) {
            out.put("in_reply_to_status_id", t.replyTo);
        }
        if (t.retweetOf != null) {
            out.put("retweeted_status", json(t.retweetOf, me));
        }
        return out;
    }

    // Instagram

    private StandinServer.Answer instagram(StandinServer.Request r) throws Exception {
        // Response_type and scope are ignored, and the code is stored as soon as the page loads,
        // before either link is followed.
        if (r.is("GET", IG, "/oauth/authorize/?")) {
            String redirect = r.param("redirect_uri");
            if (redirect == null || r.param("client_id") == null) {
                return StandinServer.Answer.status(400, "client_id and redirect_uri are required");
            }
            String code = "code-" + UUID.randomUUID();
            igCodes.put(code, redirect);
            return StandinServer.Answer.html("<html><body><h1>Authorize the app</h1><p><a href=\"" + redirect
                    + "?code=" + code + "\">Sign in as cafhub</a></p><p><a href=\"" + redirect
                    + "?error=access_denied\">Cancel</a></p></body></html>");
        }
        // OAuth 2 requires the token request's client_id and redirect_uri to match the authorize
        // request; here only the code and the presence of some client_secret are checked.
        if (r.is("POST", IG, "/oauth/access_token/?")) {
            Map<String, String> f = r.form();
            String redirect = igCodes.remove(f.get("code"));
            if (redirect == null || f.get("client_secret") == null) {
                return new StandinServer.Answer(400, "application/json", new JSONObject().put("code", 400)
                        .put("error_type", "OAuthException").put("error_message", "No matching code found.").toString());
            }
            String token = "ig-" + UUID.randomUUID();
            igTokens.put(token, IG_ACCOUNT);
            return StandinServer.Answer.json(new JSONObject().put("access_token", token).put("user", igUser()));
        }
        if (!r.path.startsWith("/v1/")) {
            return null;
        }
        if (!igTokens.containsKey(r.param("access_token"))) {
            return new StandinServer.Answer(400, "application/json", new JSONObject().put("meta", new JSONObject()
                    .put("code", 400).put("error_type", "OAuthAccessTokenException")
                    .put("error_message", "The access_token provided is invalid.")).toString());
        }
        Matcher m;
        // Every user id, including another account's, and both media/recent and feed give the same
        // pictures of the one seeded account.
        if ((m = Pattern.compile("/v1/users/(\\w+)/(media/recent|feed)/?").matcher(r.path)).matches()) {
            int count = r.param("count") == null ? 20 : Integer.parseInt(r.param("count"));
            JSONArray data = new JSONArray();
            boolean after = r.param("max_id") == null;
            for (JSONObject p : pictures) {
                if (r.param("min_id") != null && p.getString("id").equals(r.param("min_id"))) {
                    break;
                }
                if (after && data.length() < count) {
                    data.put(p);
                }
                after |= p.getString("id").equals(r.param("max_id"));
            }
            return StandinServer.Answer.json(new JSONObject().put("data", data)
                    .put("meta", new JSONObject().put("code", 200)));
        }
        if ((m = Pattern.compile("/v1/media/([\\w]+)(/likes|/comments)?/?").matcher(r.path)).matches()) {
            JSONObject p = null;
            for (JSONObject q : pictures) {
                if (q.getString("id").equals(m.group(1))) {
                    p = q;
                }
            }
            if (p == null) {
                return StandinServer.Answer.status(404, "no such media");
            }
            // Any method other than GET and POST on likes, not only DELETE, removes the like.
            if ("/likes".equals(m.group(2)) && !r.method.equals("GET")) {
                boolean like = r.method.equals("POST");
                if (p.getBoolean("user_has_liked") != like) {
                    JSONObject likes = p.getJSONObject("likes");
                    likes.put("count", likes.getInt("count") + (like ? 1 : -1));
                }
                p.put("user_has_liked", like);
            } else if ("/comments".equals(m.group(2)) && r.method.equals("POST")) {
                JSONObject comments = p.getJSONObject("comments");
                comments.getJSONArray("data").put(new JSONObject().put("id", nextId++).put("text", r.param("text"))
                        .put("created_time", "1700000000").put("from", igUser()));
                comments.put("count", comments.getInt("count") + 1);
            }
            return StandinServer.Answer.json(new JSONObject().put("data", p).put("meta", new JSONObject().put("code", 200)));
        }
        return null;
    }
}
