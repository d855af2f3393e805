// The stand-in server's parts, one line each; the first that answers a request wins.
package standin;

import java.util.List;

final class Routes {
    private Routes() {
    }

    static void addAll(List<StandinServer.Route> routes) {
        routes.add(new FootballRoutes());
        routes.add(new PushRoutes());
        routes.add(new SocialRoutes());
        routes.add(new FacebookRoutes());
        routes.add(new GameRoutes());
    }
}
