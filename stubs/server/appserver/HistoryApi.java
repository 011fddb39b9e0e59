// A stand-in for the app server's history endpoints: bid histories (main market, starline,
// jackpot; filtered by provider, session and status), wallet movements (credit, debit, account
// statement, passbook and its details), fund requests, and the starline and jackpot results of a
// date. Every answer is read from what the user has stored (AppServer.User bids, transactions,
// fundRequests) and the results this file holds, paged as the app reads them.
package appserver;

import static appserver.AppServer.TIME;
import static appserver.AppServer.msg;
import static appserver.AppServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class HistoryApi {
    /** Rows per page of every paged history. */
    static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("hh:mm:ss a", Locale.ENGLISH);

    private final AppServer server;
    /** market (starline, jackpot) -> date dd/MM/yyyy -> results {providerName, gameTime, result}. */
    private final Map<String, Map<String, List<JsonObject>>> results = new HashMap<>();
    private int nextBidId = 1;

    private HistoryApi(AppServer server) { this.server = server; }

    static HistoryApi register(AppServer s) {
        HistoryApi api = new HistoryApi(s);
        s.route("getBidHistoryPaginatin", (b, h) -> api.bids(b, h, "main", false));
        s.route("getStarlineBidHistoryPaginatin", (b, h) -> api.bids(b, h, "starline", false));
        s.route("getJackportBidHistoryPaginatin", (b, h) -> api.bids(b, h, "jackpot", false));
        s.route("getBidFilterList", (b, h) -> api.bids(b, h, "main", true));
        s.route("getStalineFilterList", (b, h) -> api.bids(b, h, "starline", true));
        s.route("getJackpotFilterList", (b, h) -> api.bids(b, h, "jackpot", true));
        s.route("getFilterProviderList", api::providers);
        s.route("getCreditHistoryPaginatin", (b, h) -> api.movements(b, h, "credit"));
        s.route("getDebitHistoryPaginatin", (b, h) -> api.movements(b, h, "debit"));
        s.route("getFundHistoryPaginatin", api::fundRequests);
        s.route("getTranscationHistoryPaginatin", api::statement);
        s.route("getPassbookDetails", api::passbookDetails);
        s.route("jackpotResultHistory", (b, h) -> api.results(b, "jackpot"));
        s.route("starlineResultHistory", (b, h) -> api.results(b, "starline"));
        return api;
    }

    /** Test hook: u places a bid on market (main, starline, jackpot) with these request fields. */
    public synchronized JsonObject addBid(AppServer.User u, String market, JsonObject fields) {
        JsonObject bid = fields.deepCopy();
        bid.addProperty("market", market);
        bid.addProperty("time", LocalDateTime.now().format(TIME));
        bid.addProperty("bidId", nextBidId++);
        u.bids.add(bid);
        return bid;
    }

    /** Test hook: the server holds this result of market (starline, jackpot) for date dd/MM/yyyy. */
    public synchronized void addResult(String market, String date, String providerName, String gameTime, String result) {
        JsonObject r = new JsonObject();
        r.addProperty("providerName", providerName);
        r.addProperty("gameTime", gameTime);
        r.addProperty("result", result);
        results.computeIfAbsent(market, k -> new HashMap<>()).computeIfAbsent(date, k -> new ArrayList<>()).add(r);
    }

    private AppServer.User user(com.sun.net.httpserver.Headers h) { return server.sessionUser(h); }

    /** Page skipValue (from 1) of rows, newest first, as {current, <pagesKey>, records}. */
    private static <T> JsonObject page(List<T> rows, String skipValue, String pagesKey, String empty,
                                       Function<T, JsonObject> toRecord) {
        if (rows.isEmpty()) return msg(0, empty);
        int pages = (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE, current;
        try {
            current = Integer.parseInt(skipValue.trim());
        } catch (NumberFormatException e) {
            return msg(0, "Invalid page: " + skipValue);
        }
        if (current < 1 || current > pages) return msg(0, "No more records");
        List<T> newest = new ArrayList<>(rows);
        java.util.Collections.reverse(newest);
        JsonArray records = new JsonArray();
        newest.subList((current - 1) * PAGE_SIZE, Math.min(current * PAGE_SIZE, newest.size()))
                .forEach(r -> records.add(toRecord.apply(r)));
        JsonObject reply = msg(1, "Records found");
        reply.addProperty("current", current);
        reply.addProperty(pagesKey, pages);
        reply.add("records", records);
        return reply;
    }

    private static List<String> strings(JsonObject b, String key) {
        List<String> list = new ArrayList<>();
        if (b.has(key) && b.get(key).isJsonArray()) b.getAsJsonArray(key).forEach(e -> list.add(e.getAsString()));
        return list;
    }

    private static int bidStatus(JsonObject bid) {
        return bid.has("status") && bid.get("status").isJsonPrimitive() ? bid.get("status").getAsInt() : 0;
    }

    private static String first(JsonObject o, String... keys) {
        for (String k : keys) if (!str(o, k).isEmpty()) return str(o, k);
        return "";
    }

    private synchronized JsonObject bids(JsonObject b, com.sun.net.httpserver.Headers h, String market, boolean filtered) {
        AppServer.User u = user(h);
        if (u == null) return msg(0, "Please log in again");
        Predicate<JsonObject> keep = bid -> market.equals(str(bid, "market"));
        if (filtered) {
            List<String> providers = strings(b, "providerId"), sessions = strings(b, "session"), statuses = strings(b, "status");
            keep = keep.and(bid -> providers.isEmpty() || providers.contains(str(bid, "providerId")))
                    .and(bid -> sessions.isEmpty() || sessions.contains(str(bid, "session")))
                    .and(bid -> statuses.isEmpty() || statuses.contains(String.valueOf(bidStatus(bid))));
        }
        List<JsonObject> rows = u.bids.stream().filter(keep).collect(Collectors.toList());
        return page(rows, str(b, "skipValue"), "totalPage", "No bids found", bid -> {
            JsonObject r = new JsonObject();
            r.addProperty("providerName", first(bid, "providerName", "providerId"));
            r.addProperty("gameType", first(bid, "gameType", "gameName"));
            r.addProperty("session", str(bid, "session"));
            r.addProperty("digits", first(bid, "digits", "bidDigit"));
            r.addProperty("points", first(bid, "points", "bidPoints"));
            r.addProperty("bidDate", str(bid, "time"));
            r.addProperty("status", bidStatus(bid));
            return r;
        });
    }

    /** The providers u has bid on in the market of caseValue (1 main, 2 jackpot, 3 starline). */
    private synchronized JsonObject providers(JsonObject b, com.sun.net.httpserver.Headers h) {
        AppServer.User u = user(h);
        if (u == null) return msg(0, "Please log in again");
        String market = switch (str(b, "caseValue")) { case "2" -> "jackpot"; case "3" -> "starline"; default -> "main"; };
        Map<String, String> names = new LinkedHashMap<>();
        u.bids.stream().filter(bid -> market.equals(str(bid, "market")))
                .forEach(bid -> names.putIfAbsent(str(bid, "providerId"), first(bid, "providerName", "providerId")));
        JsonArray data = new JsonArray();
        names.forEach((id, name) -> {
            JsonObject p = new JsonObject();
            p.addProperty("providerId", id);
            p.addProperty("providerName", name);
            data.add(p);
        });
        JsonObject reply = msg(1, data.isEmpty() ? "No providers" : "Providers found");
        reply.add("data", data);
        return reply;
    }

    private synchronized JsonObject movements(JsonObject b, com.sun.net.httpserver.Headers h, String kind) {
        AppServer.User u = user(h);
        if (u == null) return msg(0, "Please log in again");
        List<JsonObject> rows = u.transactions.stream().filter(t -> kind.equals(str(t, "kind"))).collect(Collectors.toList());
        return page(rows, str(b, "skipValue"), "pages", "No " + kind + " history found", t -> {
            JsonObject r = new JsonObject();
            r.addProperty("amount", t.get("amount").getAsInt());
            r.addProperty("description", str(t, "note"));
            r.addProperty("status", kind);
            r.addProperty("time", str(t, "time"));
            return r;
        });
    }

    private synchronized JsonObject fundRequests(JsonObject b, com.sun.net.httpserver.Headers h) {
        AppServer.User u = user(h);
        if (u == null) return msg(0, "Please log in again");
        return page(u.fundRequests, str(b, "skipValue"), "pages", "No fund requests found", f -> {
            JsonObject r = new JsonObject();
            r.addProperty("amount", f.get("amount").getAsInt());
            r.addProperty("description", str(f, "kind"));
            r.addProperty("status", str(f, "status"));
            r.addProperty("time", str(f, "time"));
            return r;
        });
    }

    /**
     * The passbook's kind of a movement (NewPassbookAdapter's filterType): a credit is a win (1),
     * a refund (3) or added funds (4); a debit a bid (0) or a withdrawal (5).
     */
    static int filterType(JsonObject t) {
        String note = str(t, "note").toLowerCase(Locale.ROOT);
        if ("credit".equals(str(t, "kind")))
            return note.contains("won") || note.contains("win") ? 1 : note.contains("refund") ? 3 : 4;
        return note.contains("bid") ? 0 : 5;
    }

    private synchronized JsonObject statement(JsonObject b, com.sun.net.httpserver.Headers h) {
        AppServer.User u = user(h);
        if (u == null) return msg(0, "Please log in again");
        List<JsonObject> rows = u.transactions.stream()
                .filter(t -> !b.has("filterType") || b.get("filterType").getAsInt() == filterType(t))
                .collect(Collectors.toList());
        return page(rows, str(b, "skipValue"), "totalPage", "No transactions found", t -> {
            int amount = t.get("amount").getAsInt(), balance = t.get("balance").getAsInt();
            LocalDateTime time = LocalDateTime.parse(str(t, "time"), TIME);
            JsonObject r = new JsonObject();
            r.addProperty("id", t.get("id").getAsInt());
            r.addProperty("description", str(t, "note"));
            r.addProperty("transactionDate", time.format(DATE));
            r.addProperty("transactionTime", time.format(CLOCK));
            r.addProperty("filterType", filterType(t));
            r.addProperty("transactionAmount", amount);
            r.addProperty("previousAmount", "credit".equals(str(t, "kind")) ? balance - amount : balance + amount);
            r.addProperty("currentAmount", balance);
            return r;
        });
    }

    /** The details of u's movement transactionId: a win's game rate, a deposit's mode. */
    private synchronized JsonObject passbookDetails(JsonObject b, com.sun.net.httpserver.Headers h) {
        AppServer.User u = user(h);
        if (u == null) return msg(0, "Please log in again");
        String id = str(b, "transactionId");
        JsonObject t = u.transactions.stream().filter(x -> str(x, "id").equals(id)).findFirst().orElse(null);
        if (t == null) return msg(0, "No details found");
        JsonObject data = new JsonObject();
        data.addProperty("transactionId", id);
        data.addProperty("amount", t.get("amount").getAsInt());
        String note = str(t, "note");
        if (filterType(t) == 1) data.addProperty("winRatio", HomeApi.of(server).rateIn(note));
        u.fundRequests.stream().filter(q -> note.equals("Deposit " + str(q, "orderId"))).findFirst()
                .ifPresent(q -> data.addProperty("mode", str(q, "mode")));
        JsonObject reply = msg(1, "Details found");
        reply.add("data", data);
        return reply;
    }

    private synchronized JsonObject results(JsonObject b, String market) {
        String date = str(b, "date");
        List<JsonObject> list = results.getOrDefault(market, Map.of()).getOrDefault(date, List.of());
        JsonObject reply = msg(1, list.isEmpty() ? "No results on " + date : "Results found");
        JsonArray data = new JsonArray();
        list.forEach(data::add);
        reply.add("data", data);
        return reply;
    }
}
