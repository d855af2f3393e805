// Stand-in for Facebook's Graph API (graph.facebook.com) as the Facebook SDK 3.23.1 calls it for the app: the user
// that an access token stands for ("me"), his picture, and the app's settings and events for the SDK's event logger
// (the app starts it on each game screen). Facebook is a sign-in service and is not rebuilt: the stand-in holds a
// few users, each found by the access token that Facebook's login dialog would have given the app.
package standin;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

final class FacebookRoutes implements StandinServer.Route {
    private static final String HOST = "graph.facebook.com";

    /** The users by access token: id, first name, last name, e-mail. */
    private final Map<String, String[]> users = new LinkedHashMap<>();

    FacebookRoutes() {
        users.put("fb-kofi", new String[] {"5102", "Kofi", "Mensah", "kofi@fans.example"});
        users.put("fb-sara", new String[] {"5103", "Sara", "Haddad", "sara@fans.example"});
        users.put("fb-musa", new String[] {"5104", "Musa", "Bello", "musa@fans.example"});
    }

    @Override
    public StandinServer.Answer answer(StandinServer.Request r) throws Exception {
        if (!r.host.equals(HOST)) {
            return null;
        }
        // the SDK names the Graph API's version first; the pictures' addresses name none
        String path = r.path.replaceFirst("^/v\\d+\\.\\d+/", "/");
        if (r.method.equals("POST") && path.matches("/\\d+/activities")) {
            // the app's events (its start, its install) that the SDK's event logger sends: taken, and not read back
            return StandinServer.Answer.json(new JSONObject().put("success", true));
        }
        if (path.matches("/\\d+") && r.param("fields") != null) {
            // the app's settings, which the event logger asks first: no implicit logging, no first-use screens
            return StandinServer.Answer.json(new JSONObject().put("id", path.substring(1))
                    .put("supports_implicit_sdk_logging", false).put("gdpv4_nux_enabled", false));
        }
        Matcher m = Pattern.compile("/(\\d+)/picture").matcher(path);
        if (m.matches()) {
            return new StandinServer.Answer(200, "image/png", FootballRoutes.picture("/" + m.group(1) + ".png"));
        }
        if (path.equals("/me")) {
            String[] u = users.get(r.param("access_token"));
            if (u == null) {
                return new StandinServer.Answer(400, "application/json", new JSONObject().put("error", new JSONObject()
                        .put("message", "Invalid OAuth access token.").put("type", "OAuthException").put("code", 190))
                        .toString());
            }
            return StandinServer.Answer.json(new JSONObject().put("id", u[0]).put("name", u[1] + " " + u[2])
                    .put("first_name", u[1]).put("last_name", u[2]).put("email", u[3]));
        }
        return null;
    }
}
