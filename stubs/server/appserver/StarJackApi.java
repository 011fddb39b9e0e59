// Stands in for the app server's starline and jackpot market endpoints: providers with today's
// draw, and the game types each market plays.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * Answers four routes from fixed tables. Provider routes list every entry with a fixed placeholder
 * result and today's date (MM/dd/yyyy). Game-type routes list every entry with an integer price.
 * All four return code 0 when no session user is found.
 */
final class StarJackApi {
    private static final DateTimeFormatter GAME_DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy");
    private static final String[][] STARLINE = {{"S1", "10:00 AM"}, {"S2", "11:00 AM"}, {"S3", "12:00 PM"}};
    private static final String[][] JACKPOT = {{"J1", "Jackpot 01:00 PM"}, {"J2", "Jackpot 03:00 PM"}};
    private static final String[][] STARLINE_TYPES =
            {{"11", "Single Digit", "10"}, {"12", "Single Pana", "160"}, {"13", "Double Pana", "320"}, {"14", "Triple Pana", "1000"}};
    private static final String[][] JACKPOT_TYPES = {{"21", "Jodi", "100"}};

    static void register(AppServer s) {
        s.route("starlineGames", (b, h) -> providers(s, h, STARLINE, "***-*"));
        s.route("jackpotGames", (b, h) -> providers(s, h, JACKPOT, "**"));
        s.route("kuberStarlineGameTypeId", (b, h) -> gameTypes(s, h, STARLINE_TYPES));
        s.route("kuberJackpotGameTypeId", (b, h) -> gameTypes(s, h, JACKPOT_TYPES));
    }

    private static JsonObject providers(AppServer s, com.sun.net.httpserver.Headers h, String[][] list, String none) {
        if (s.sessionUser(h) == null) return AppServer.msg(0, "Session expired, please log in again");
        JsonArray a = new JsonArray();
        for (String[] p : list) {
            JsonObject o = new JsonObject();
            o.addProperty("providerId", p[0]);
            o.addProperty("providerName", p[1]);
            o.addProperty("providerResult", none);
            o.addProperty("gameDate", LocalDate.now().format(GAME_DATE));
            a.add(o);
        }
        JsonObject r = AppServer.msg(1, "Providers");
        r.add("result", a);
        return r;
    }

    private static JsonObject gameTypes(AppServer s, com.sun.net.httpserver.Headers h, String[][] list) {
        if (s.sessionUser(h) == null) return AppServer.msg(0, "Session expired, please log in again");
        JsonArray a = new JsonArray();
        for (String[] t : list) {
            JsonObject o = new JsonObject();
            o.addProperty("_id", t[0]);
            o.addProperty("gameName", t[1]);
            o.addProperty("gamePrice", Integer.parseInt(t[2]));
            a.add(o);
        }
        JsonObject r = AppServer.msg(1, "Game types");
        r.add("gameTypes", a);
        return r;
    }
}
