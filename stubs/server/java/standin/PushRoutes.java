// Stand-in for the push API (push.andcafhub.example: versions, device registrations) and the match alerts
// backend (push-backend.example, www.alertfeed.example, www.matchdata.example /gsmsocceralertes/).
package standin;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

final class PushRoutes implements StandinServer.Route {

    /** The push API's secret for the app's client id (the app's nsapi_secret). */
    static final String SECRET = "standin-nsapi-secret";

    private static final Pattern VERSION = Pattern.compile("/applications/([^/]+)/android/version");
    private static final Pattern DEVICE = Pattern.compile("/devices/([^/]+)/([^/]+)");
    private static final Pattern ALERTS = Pattern.compile("/gsmsocceralertes/(\\w+)/(.*)/1\\.ijson");

    /** Published versions by package. */
    private final Map<String, JSONObject> versions = new LinkedHashMap<>();
    /** Registered devices by platform/token. */
    private final Map<String, JSONObject> devices = new LinkedHashMap<>();
    /** Match alerts by device uuid/package, then match id. */
    private final Map<String, Map<Long, JSONObject>> alerts = new LinkedHashMap<>();

    @Override
    public StandinServer.Answer answer(StandinServer.Request request) throws Exception {
        if (request.host.equals("push.andcafhub.example")) {
            return pushApi(request);
        }
        Matcher m = ALERTS.matcher(request.path);
        if ((request.host.equals("push-backend.example") || request.host.equals("www.alertfeed.example")
                || request.host.equals("www.matchdata.example")) && m.matches()) {
            return alerts(m.group(1), m.group(2).split("/"));
        }
        return null;
    }

    private StandinServer.Answer pushApi(StandinServer.Request request) throws Exception {
        Matcher version = VERSION.matcher(request.path);
        Matcher device = DEVICE.matcher(request.path);
        if (version.matches() && request.method.equals("PUT")) {
            // the publisher's upload of a new version
            versions.put(version.group(1), new JSONObject(request.body).put("bundle", version.group(1)));
            return StandinServer.Answer.status(204, "");
        }
        if (!signed(request)) {
            return StandinServer.Answer.status(401, "bad signature");
        }
        if (version.matches() && request.method.equals("GET")) {
            JSONObject app = versions.get(version.group(1));
            return app == null ? StandinServer.Answer.status(404, "no version of " + version.group(1))
                    : StandinServer.Answer.json(new JSONObject().put("application", app));
        }
        if (request.path.equals("/devices") && request.method.equals("POST")) {
            JSONObject body = new JSONObject(request.body);
            if (body.optString("token").isEmpty() || body.optString("bundle").isEmpty()) {
                return StandinServer.Answer.status(400, "token and bundle needed");
            }
            devices.put(body.optString("platform") + "/" + body.getString("token"), body);
            return new StandinServer.Answer(201, "application/json", body.toString());
        }
        if (device.matches() && request.method.equals("DELETE")) {
            return devices.remove(device.group(1) + "/" + device.group(2)) != null
                    ? StandinServer.Answer.status(204, "") : StandinServer.Answer.status(404, "no such device");
        }
        return null;
    }

    /** X-Api-Sig = sha1(url "?"|"&" [sha1(body)] "@" clientId ":" sha1("galvimex" + secret)). */
    private static boolean signed(StandinServer.Request request) throws Exception {
        StringBuilder url = new StringBuilder("http://" + request.host + request.path);
        for (Map.Entry<String, String> p : request.query.entrySet()) {
            url.append(url.indexOf("?") < 0 ? "?" : "&").append(p.getKey()).append("=")
                    .append(URLEncoder.encode(p.getValue(), StandardCharsets.UTF_8));
        }
        String payload = url + (url.indexOf("?") >= 0 ? "&" : "?") + (request.body.isEmpty() ? "" : sha1(request.body))
                + "@" + request.headers.get("x-api-client-id") + ":" + sha1("galvimex" + SECRET);
        return sha1(payload).equals(request.headers.get("x-api-sig"));
    }

    private static String sha1(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.ISO_8859_1))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private StandinServer.Answer alerts(String action, String[] slot) throws Exception {
        switch (action) {
            case "addmatch":
            case "addallmatch":
                // {matches}/{package}/{uuid}/{token}/{but}/{card}/{temp}/{com}/{lang}
                for (String match : slot[0].split(",")) {
                    if (!match.isEmpty()) {
                        alertsOf(slot[2], slot[1]).put(Long.valueOf(match), new JSONObject().put("id", Long.valueOf(match))
                                .put("a_but", Integer.valueOf(slot[4])).put("a_card", Integer.valueOf(slot[5]))
                                .put("a_time", Integer.valueOf(slot[6])).put("a_comp", Integer.valueOf(slot[7])));
                    }
                }
                break;
            case "delmatch":
            case "delallmatch":
                // {matches}/{uuid}/{package}
                for (String match : slot[0].split(",")) {
                    alertsOf(slot[1], slot[2]).remove(Long.valueOf(match));
                }
                break;
            case "getalertsmatch":
                // {uuid}/{package}
                return StandinServer.Answer.json(new JSONObject().put("flux", new JSONArray(alertsOf(slot[0], slot[1]).values())));
            default:
                return null;
        }
        return StandinServer.Answer.json(new JSONObject().put("flux", new JSONObject().put("valid", 1)).put("ok", 1));
    }

    private Map<Long, JSONObject> alertsOf(String uuid, String pkg) {
        return alerts.computeIfAbsent(uuid + "/" + pkg, k -> new LinkedHashMap<>());
    }
}
