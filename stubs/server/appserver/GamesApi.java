// Part of the stand-in for the app's server (see AppServer): the main-market providers with their
// game types, prices, day and sessions, and bid submission for the main market, starline and
// jackpot. A submission is checked against the wallet, takes its points from it (AppServer.move)
// and stores each bid in the user's bids.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import java.time.LocalDateTime;

final class GamesApi {
    private GamesApi() {}

    static void register(AppServer s) {
        s.route("kuberMorningProviderInfo", (b, h) -> providerInfo(s, b, h));
        s.route("submitBids", (b, h) -> submit(s, b, h, "main"));
        s.route("submitStarlineBids", (b, h) -> submit(s, b, h, "starline"));
        s.route("submitJackpotBids", (b, h) -> submit(s, b, h, "jackpot"));
    }

    private static JsonObject providerInfo(AppServer s, JsonObject b, Headers h) {
        if (s.sessionUser(h) == null) return AppServer.msg(0, "Unauthorized");
        JsonObject p = s.providers.get(AppServer.str(b, "providerId"));
        if (p == null) return AppServer.msg(0, "No such game");
        JsonObject r = AppServer.msg(1, p.get("providerName").getAsString());
        r.add("gameTypes", p.get("gameTypes"));
        JsonObject date = new JsonObject();
        date.add("date", p.get("date"));
        date.add("status", p.get("dateStatus"));
        date.addProperty("gameSession", p.get("openSession").getAsString().equals("open") ? "Open" : "Close");
        r.add("gameDate", date);
        JsonObject session = new JsonObject();
        session.add("openSession", p.get("openSession"));
        session.add("closeSession", p.get("closeSession"));
        r.add("gameSession", session);
        return r;
    }

    /**
     * Body: providerId, gameDate, gameSession and bids [{digits, points, gameType, gameTypeId,
     * gameTypePrice, session}]. Main-market bids must name a game type of the provider and a
     * session still open.
     */
    private static JsonObject submit(AppServer s, JsonObject b, Headers h, String market) {
        AppServer.User u = s.sessionUser(h);
        if (u == null) return AppServer.msg(0, "Unauthorized");
        JsonObject p = s.providers.get(AppServer.str(b, "providerId"));
        if (market.equals("main") && p == null) return AppServer.msg(0, "No such game");
        if (AppServer.str(b, "providerId").isEmpty()) return AppServer.msg(0, "No such game");
        JsonArray bids = b.has("bids") && b.get("bids").isJsonArray() ? b.getAsJsonArray("bids") : new JsonArray();
        if (bids.isEmpty()) return AppServer.msg(0, "No bids to place");
        int total = 0;
        for (JsonElement e : bids) {
            JsonObject bid = e.getAsJsonObject();
            int points;
            try {
                points = Integer.parseInt(AppServer.str(bid, "points"));
            } catch (NumberFormatException notANumber) {
                points = 0;
            }
            if (AppServer.str(bid, "digits").isEmpty() || points <= 0)
                return AppServer.msg(0, "Invalid bid: " + bid);
            if (p != null && market.equals("main")) {
                if (!hasGameType(p, AppServer.str(bid, "gameTypeId")))
                    return AppServer.msg(0, "Unknown game type: " + AppServer.str(bid, "gameType"));
                String session = AppServer.str(bid, "session").toLowerCase();
                if (!session.isEmpty() && !p.get(session + "Session").getAsString().equals("open"))
                    return AppServer.msg(0, "The " + session + " session is closed");
            }
            total += points;
        }
        if (!s.move(u, -total, "Bids placed: " + market + " " + AppServer.str(b, "providerId")))
            return AppServer.msg(0, "Insufficient wallet balance");
        String time = LocalDateTime.now().format(AppServer.TIME);
        for (JsonElement e : bids) {
            JsonObject bid = e.getAsJsonObject().deepCopy();
            for (String key : new String[]{"providerId", "gameDate", "gameSession"}) bid.add(key, b.get(key));
            bid.addProperty("market", market);
            bid.addProperty("time", time);
            bid.addProperty("bidId", u.userId + "-" + (u.bids.size() + 1));
            u.bids.add(bid);
        }
        JsonObject r = AppServer.msg(1, bids.size() + " bids placed");
        r.addProperty("updatedWalletBal", (double) u.walletBalance);
        return r;
    }

    private static boolean hasGameType(JsonObject p, String id) {
        for (JsonElement t : p.getAsJsonArray("gameTypes"))
            if (t.getAsJsonObject().get("_id").getAsString().equals(id)) return true;
        return false;
    }
}
