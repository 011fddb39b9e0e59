// A stand-in for the app server's main-screen endpoints, which can't be had: the home page's
// providers (those of AppServer.providers, with their chart links, last results and times), the
// news banner, the wallet contact numbers, the notice board, the game rates, the notifications
// with each user's unread count, and the user's notification switches. Every answer is computed
// from what it keeps.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BiFunction;

public final class HomeApi {
    private static final Map<AppServer, HomeApi> APIS = new WeakHashMap<>();
    private final List<String> news = new ArrayList<>();
    private final List<JsonObject> notices = new ArrayList<>();
    private final List<JsonObject> rates = new ArrayList<>();
    private final List<JsonObject> notifications = new ArrayList<>();
    private final Map<String, Integer> seen = new HashMap<>();         // userId -> notifications read
    private String walletContacts = "";
    private final AppServer server;

    private HomeApi(AppServer server) { this.server = server; }

    static void register(AppServer s) {
        HomeApi api = new HomeApi(s);
        APIS.put(s, api);
        s.route("commonNews", (b, h) -> api.list(api.news.stream().map(d -> {
            JsonObject o = new JsonObject();
            o.addProperty("Description", d);
            return o;
        }).toList()));
        s.route("kuberMorningDashboardData", signedIn(s, (u, b) -> {
            JsonObject result = new JsonObject();
            s.providers.forEach((id, p) -> {
                JsonObject r = new JsonObject();
                r.addProperty("providerId", id);
                r.addProperty("providerName", p.get("providerName").getAsString());
                r.addProperty("jodiLink", s.url() + "charts/" + id + "/jodi");
                r.addProperty("pannaLink", s.url() + "charts/" + id + "/panna");
                for (String key : new String[]{"providerResult", "openTime", "closeTime"})
                    if (p.has(key)) r.add(key, p.get(key));
                result.add(id, r);
            });
            JsonObject r = AppServer.msg(1, result.size() + " found");
            r.add("result", result);
            return r;
        }));
        s.route("walletContact", signedIn(s, (u, b) -> {
            JsonObject o = new JsonObject();
            o.addProperty("number", api.walletContacts);
            return api.list(api.walletContacts.isEmpty() ? List.of() : List.of(o));
        }));
        s.route("noticeBoard", signedIn(s, (u, b) -> api.list(api.notices)));
        s.route("gameRates", signedIn(s, (u, b) -> api.list(api.rates)));
        s.route("notificationList", signedIn(s, (u, b) -> {
            api.seen.put(u.userId, api.notifications.size());
            return api.list(api.notifications);
        }));
        s.route("notificationCounter", signedIn(s, (u, b) -> {
            JsonObject r = AppServer.msg(1, "Unread notifications");
            r.addProperty("count", api.notifications.size() - api.seen.getOrDefault(u.userId, 0));
            return r;
        }));
        s.route("notificationOnOff", signedIn(s, (u, b) -> {
            boolean on = "1".equals(AppServer.str(b, "status"));
            switch (AppServer.str(b, "type")) {
                case "mainNotification" -> u.mainNotification = on;
                case "gameNotification" -> u.gameNotification = on;
                case "starLineNotification" -> u.starLineNotification = on;
                case "andarBaharNotification" -> u.andarBaharNotification = on;
                default -> { return AppServer.msg(0, "Unknown notification type"); }
            }
            return AppServer.msg(1, "Notifications turned " + (on ? "on" : "off"));
        }));
    }

    private static BiFunction<JsonObject, Headers, JsonObject> signedIn(
            AppServer s, BiFunction<AppServer.User, JsonObject, JsonObject> endpoint) {
        return (b, h) -> {
            AppServer.User u = s.sessionUser(h);
            return u == null ? AppServer.msg(0, "Unauthorized") : endpoint.apply(u, b);
        };
    }

    private JsonObject list(List<JsonObject> items) {
        JsonArray data = new JsonArray();
        items.forEach(data::add);
        JsonObject r = AppServer.msg(1, items.size() + " found");
        r.add("data", data);
        return r;
    }

    /** The rate of the game that a win's note names ("Bid won on Kalyan Single Digit"), or "". */
    String rateIn(String note) {
        synchronized (server) {
            for (JsonObject r : rates) if (note.contains(AppServer.str(r, "name"))) return AppServer.str(r, "rate");
        }
        return "";
    }

    // ---- hooks for tests ----

    /** The main-screen store of the server s. */
    public static HomeApi of(AppServer s) {
        synchronized (s) { return APIS.get(s); }
    }

    /** The last result and the open and close times ("HH:mm") of the provider AppServer.addProvider made. */
    public void setResult(String providerId, String result, String openTime, String closeTime) {
        synchronized (server) {
            JsonObject p = server.providers.get(providerId);
            p.addProperty("providerResult", result);
            p.addProperty("openTime", openTime);
            p.addProperty("closeTime", closeTime);
        }
    }

    public void addNews(String description) {
        synchronized (server) { news.add(0, description); }
    }

    /** numbers: comma-separated, as the app splits them. */
    public void setWalletContacts(String numbers) {
        synchronized (server) { walletContacts = numbers; }
    }

    public void addNotice(String title, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("description", description);
        synchronized (server) { notices.add(o); }
    }

    public void addGameRate(String name, String rate) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("rate", rate);
        synchronized (server) { rates.add(o); }
    }

    public void notify(String title, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("message", message);
        o.addProperty("time", LocalDateTime.now().format(AppServer.TIME));
        synchronized (server) { notifications.add(0, o); }
    }
}
