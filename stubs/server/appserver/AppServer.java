// A stand-in for the app's server, which can't be had: a small HTTP server on 127.0.0.1 that
// answers POST /api/<name> for each endpoint of RetrofitApiClient, computing every reply from the
// request's JSON body, its headers and the state it keeps in memory (devices, users, sessions,
// OTPs). Nothing is persisted. OTPs it "sends" go to an inbox that only tests read (lastOtp).
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public final class AppServer {
    /** A stored account. mobile carries "+91" and mpin is stored as sent: pin + deviceId. */
    public static final class User {
        public String userId, name, username, mobile, password, mpin, deviceId, token, createdAt, walletUpdated;
        public int walletBalance;
        public boolean mainNotification = true, gameNotification = true, starLineNotification = true,
                andarBaharNotification = true;
        /** Every wallet movement, oldest first: see AppServer.move. */
        public final List<JsonObject> transactions = new ArrayList<>();
        /** Every bid placed, oldest first: the request's fields plus "market", "time" and "bidId". */
        public final List<JsonObject> bids = new ArrayList<>();
        /** Deposit and withdraw requests, oldest first: "kind", "amount", "status", "time" and the request's fields. */
        public final List<JsonObject> fundRequests = new ArrayList<>();
    }

    private static final class Device { String fcmToken = ""; int appVersion; }

    /** An OTP verified through verifyOtp, which allows one password (1) or MPIN (2) change. */
    private static final class Grant {
        final int changeFor; final String otp;
        Grant(int changeFor, String otp) { this.changeFor = changeFor; this.otp = otp; }
    }

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The server's clock: wallet times are India time, as the passbook reads them. */
    private static final ZoneId INDIA = ZoneId.of("Asia/Kolkata");
    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, BiFunction<JsonObject, Headers, JsonObject>> endpoints = new HashMap<>();
    private final Map<String, Device> devices = new HashMap<>();       // deviceId
    private final Map<String, User> users = new LinkedHashMap<>();     // username
    private final Map<String, String> sessions = new HashMap<>();      // token -> username
    private final Map<String, String> otps = new HashMap<>();          // mobile -> purpose:OTP not yet used
    private final Map<String, String> inbox = new HashMap<>();         // mobile -> last OTP sent
    private final Map<String, Grant> grants = new HashMap<>();         // deviceId -> verified OTP
    final Map<String, JsonObject> providers = new LinkedHashMap<>(); // providerId -> main-market provider
    private int minAppVersion = 1, nextUserId = 1;
    private boolean maintenance;
    /** The history endpoints and their test hooks (addBid, addResult). */
    public final HistoryApi history;

    private AppServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext("/", this::handle);
        endpoints.put("updateFirebaseToken", this::updateFirebaseToken);
        endpoints.put("verifyMobile", this::verifyMobile);
        endpoints.put("checkUserName", this::checkUserName);
        endpoints.put("getOtp", this::getOtp);
        endpoints.put("registerUser", this::registerUser);
        endpoints.put("sendOTP", this::sendOTP);
        endpoints.put("updateDevice", this::updateDevice);
        endpoints.put("loginWithMpin", this::loginWithMpin);
        endpoints.put("loginUser", this::loginUser);
        endpoints.put("getForgotPasswordOtp", this::getForgotPasswordOtp);
        endpoints.put("verifyOtp", this::verifyOtp);
        endpoints.put("resetMPIN", this::resetMPIN);
        endpoints.put("changePassword", this::changePassword);
        endpoints.put("sendMpinOTP", this::sendMpinOTP);
        endpoints.put("setMpin", this::setMpin);
        endpoints.put("changeMpin", this::changeMpin);
        endpoints.put("getUsername", this::getUsername);
        endpoints.put("userLogout", this::userLogout);
        HomeApi.register(this);
        GamesApi.register(this);
        StarJackApi.register(this);
        history = HistoryApi.register(this);
        FundsApi.register(this);
        ChatApi.register(this);
    }

    /** Binds 127.0.0.1 on a free port and starts answering. */
    public static AppServer start() {
        try {
            AppServer server = new AppServer();
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() { http.stop(0); }

    // ---- hooks for tests ----

    /** The last OTP "sent" to mobile ("+91" is added when missing), or null. */
    public synchronized String lastOtp(String mobile) { return inbox.get(withPrefix(mobile)); }

    /** The push token the device last reported, or null. */
    public synchronized String pushToken(String deviceId) {
        Device device = devices.get(deviceId);
        return device == null ? null : device.fcmToken;
    }

    /** The stored user (the live object), or null. */
    public synchronized User user(String username) { return users.get(username); }

    /** Seeds an account on deviceId; pin is the 4 digits the user types (stored as pin + deviceId), or null. */
    public synchronized User addUser(String name, String username, String mobile, String password, String pin,
                                     String deviceId) {
        User u = new User();
        u.userId = String.format("%08d", nextUserId++); // eight digits, as the app cuts its UPI handle from them
        u.name = name;
        u.username = username;
        u.mobile = withPrefix(mobile);
        u.password = password;
        u.mpin = pin == null ? null : pin + deviceId;
        u.createdAt = u.walletUpdated = LocalDateTime.now(INDIA).format(TIME);
        users.put(username, u);
        moveToDevice(u, orEmpty(deviceId));
        return u;
    }

    /** Adds endpoint POST /api/name; the areas' files (FundsApi, GamesApi...) register theirs in the constructor. */
    void route(String name, BiFunction<JsonObject, Headers, JsonObject> endpoint) { endpoints.put(name, endpoint); }

    /**
     * Changes u's wallet by amount (negative for a debit) and records the movement in u.transactions:
     * "amount", "kind" (credit or debit), "note", "balance" after it, "time". False, and nothing
     * changes, when a debit is above the balance.
     */
    public synchronized boolean move(User u, int amount, String note) {
        if (u.walletBalance + amount < 0) return false;
        u.walletBalance += amount;
        u.walletUpdated = LocalDateTime.now(INDIA).format(TIME);
        JsonObject t = new JsonObject();
        t.addProperty("id", u.transactions.size() + 1);
        t.addProperty("amount", Math.abs(amount));
        t.addProperty("kind", amount < 0 ? "debit" : "credit");
        t.addProperty("note", note);
        t.addProperty("balance", u.walletBalance);
        t.addProperty("time", u.walletUpdated);
        u.transactions.add(t);
        return true;
    }

    /**
     * Seeds a main-market provider for today (MM/dd/yyyy) with the main market's game types and
     * prices; openSession and closeSession are "open" or "close". Returns its providerId.
     */
    public synchronized String addProvider(String name, String openSession, String closeSession) {
        String id = "p" + (providers.size() + 1);
        JsonObject p = new JsonObject();
        p.addProperty("providerName", name);
        p.addProperty("date", java.time.LocalDate.now().format(DateTimeFormatter.ofPattern("MM/dd/yyyy")));
        p.addProperty("dateStatus", 1);
        p.addProperty("openSession", openSession);
        p.addProperty("closeSession", closeSession);
        com.google.gson.JsonArray types = new com.google.gson.JsonArray();
        String[] names = {"Single Digit", "Jodi Digit", "Single Pana", "Double Pana", "Triple Pana", "Half Sangam", "Full Sangam"};
        double[] prices = {9.5, 95, 150, 300, 1000, 1000, 10000};
        for (int i = 0; i < names.length; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("_id", id + "-t" + (i + 1));
            t.addProperty("gameName", names[i]);
            t.addProperty("gamePrice", prices[i]);
            types.add(t);
        }
        p.add("gameTypes", types);
        providers.put(id, p);
        return id;
    }

    /** updateFirebaseToken answers status 4 to app versions below this. */
    public synchronized void setMinAppVersion(int version) { minAppVersion = version; }

    /** While on, updateFirebaseToken answers status 3. */
    public synchronized void setMaintenance(boolean on) { maintenance = on; }

    /** Serves every path under prefix with handler, for the services beside the app's API (FundsApi's gateway). */
    void context(String prefix, HttpHandler handler) { http.createContext(prefix, handler); }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        BiFunction<JsonObject, Headers, JsonObject> endpoint =
                path.startsWith("/api/") ? endpoints.get(path.substring(5)) : null;
        int code = 200;
        JsonObject reply;
        if (endpoint == null) {
            code = 404;
            reply = msg(0, "Not found: " + path);
        } else if (!"POST".equals(ex.getRequestMethod())) {
            code = 405;
            reply = msg(0, "Use POST");
        } else {
            JsonObject body = null;
            try {
                JsonElement parsed = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8));
                body = parsed.isJsonNull() ? new JsonObject() : parsed.getAsJsonObject();
                // The URL's query parameters (getVideos' lang) join the body's fields.
                String query = ex.getRequestURI().getQuery();
                for (String pair : query == null ? new String[0] : query.split("&")) {
                    String[] kv = pair.split("=", 2);
                    body.addProperty(kv[0], kv.length > 1 ? kv[1] : "");
                }
            } catch (RuntimeException notAnObject) {
                code = 400;
            }
            synchronized (this) {
                reply = body == null ? msg(0, "The body must be a JSON object") : endpoint.apply(body, ex.getRequestHeaders());
            }
        }
        JsonElement answer = reply.size() == 1 && reply.has(LIST) ? reply.get(LIST) : reply;
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    // ---- endpoints ----

    private JsonObject updateFirebaseToken(JsonObject b, Headers h) {
        String deviceId = str(b, "deviceId");
        int version = b.has("appVersion") ? b.get("appVersion").getAsInt() : 0;
        if (!deviceId.isEmpty()) {
            Device d = devices.computeIfAbsent(deviceId, k -> new Device());
            d.fcmToken = str(b, "token");
            d.appVersion = version;
        }
        User u = userByDevice(deviceId);
        JsonObject r;
        if (version < minAppVersion) {
            r = msg(4, "Version " + version + " is no longer supported; please update to version " + minAppVersion + ".");
            r.addProperty("appLink", url() + "download");
            r.addProperty("forceStatus", true);
        } else if (maintenance) {
            return msg(3, "The application is under maintenance");
        } else if (u == null) {
            return msg(0, "No account is registered on this device");
        } else {
            r = msg(1, "Welcome back, " + u.name);
            r.addProperty("token", newSession(u));
        }
        if (u != null) {
            r.addProperty("name", u.name);
            r.addProperty("mpinGen", hasMpin(u) ? 0 : 1);
        }
        return r;
    }

    private JsonObject verifyMobile(JsonObject b, Headers h) {
        User u = userByMobile(str(b, "mobile"));
        if (u == null) return msg(0, "This mobile number is not registered");
        JsonObject data = new JsonObject();
        data.addProperty("token", newToken()); // for the device change only; not a session
        data.addProperty("userName", u.username);
        data.addProperty("mobileNumber", u.mobile);
        JsonObject r = msg(1, "This mobile number is already registered");
        r.add("data", data);
        return r;
    }

    private JsonObject checkUserName(JsonObject b, Headers h) {
        String username = str(b, "username");
        if (username.isEmpty()) return msg(0, "Username is required");
        return users.containsKey(username) ? msg(0, "Username " + username + " is already taken") : msg(1, "Username is available");
    }

    private JsonObject getOtp(JsonObject b, Headers h) {
        String mobile = str(b, "mobile");
        if (mobile.isEmpty()) return msg(0, "Mobile number is required");
        if (userByMobile(mobile) != null) return msg(0, "This mobile number is already registered");
        sendOtp(mobile, "register");
        return msg(1, "OTP sent to " + mobile);
    }

    private JsonObject registerUser(JsonObject b, Headers h) {
        String name = str(b, "name"), username = str(b, "username"), mobile = str(b, "mobile");
        String deviceId = str(b, "deviceId").isEmpty() ? orEmpty(h.getFirst("deviceId")) : str(b, "deviceId");
        if (name.isEmpty() || username.isEmpty() || mobile.isEmpty() || deviceId.isEmpty())
            return msg(0, "Name, username, mobile number and device are required");
        if (users.containsKey(username)) return msg(0, "Username " + username + " is already taken");
        if (userByMobile(mobile) != null) return msg(0, "This mobile number is already registered");
        if (!takeOtp(mobile, "register", str(b, "deviceVeriOTP"))) return msg(0, "Invalid OTP");
        User u = addUser(name, username, mobile, b.has("password") ? str(b, "password") : null, null, deviceId);
        u.mpin = str(b, "mpin").isEmpty() ? null : str(b, "mpin");
        devices.computeIfAbsent(deviceId, k -> new Device()).fcmToken = str(b, "firebaseId");
        JsonObject r = msg(1, "Registration successful");
        r.addProperty("welcome_message", "Welcome, " + u.name + "!");
        r.add("data", loginData(u, newSession(u)));
        return r;
    }

    private JsonObject sendOTP(JsonObject b, Headers h) {
        User u = userByMobile(str(b, "mobile"));
        if (u == null) return msg(0, "This mobile number is not registered");
        sendOtp(u.mobile, "device");
        return msg(1, "OTP sent to " + u.mobile);
    }

    private JsonObject updateDevice(JsonObject b, Headers h) {
        User u = userByMobile(str(b, "mobile"));
        String deviceId = str(b, "deviceId");
        if (u == null || deviceId.isEmpty() || !takeOtp(u.mobile, "device", str(b, "OTP"))) return msg(0, "Invalid OTP");
        moveToDevice(u, deviceId);
        return msg(1, "Your account is now on this device");
    }

    private JsonObject loginWithMpin(JsonObject b, Headers h) {
        User u = userByDevice(str(b, "deviceId"));
        if (u == null || !hasMpin(u) || !u.mpin.equals(str(b, "mpin"))) return msg(0, "Invalid MPIN");
        JsonObject r = msg(1, "Login successful");
        r.add("data", loginData(u, newSession(u)));
        return r;
    }

    private JsonObject loginUser(JsonObject b, Headers h) {
        User u = users.get(str(b, "username"));
        if (u == null || u.password == null || !u.password.equals(str(b, "password")))
            return msg(0, "Invalid username or password");
        if (!u.deviceId.equals(str(b, "deviceId"))) {
            JsonObject data = new JsonObject();
            data.addProperty("token", newSession(u));
            data.addProperty("userName", u.username);
            data.addProperty("mobileNumber", u.mobile);
            JsonObject r = msg(2, "This account is registered on another device");
            r.add("data", data);
            return r;
        }
        JsonObject r = msg(1, "Login successful");
        r.addProperty("mpinGenerated", hasMpin(u) ? 1 : 0);
        r.add("data", loginData(u, newSession(u)));
        return r;
    }

    private JsonObject getForgotPasswordOtp(JsonObject b, Headers h) {
        User u = userByDevice(str(b, "deviceId"));
        if (u == null) return msg(0, "No account is registered on this device");
        sendOtp(u.mobile, "forgot");
        JsonObject r = msg(1, "OTP sent to " + u.mobile);
        r.addProperty("mobileNumber", u.mobile);
        return r;
    }

    private JsonObject verifyOtp(JsonObject b, Headers h) {
        String deviceId = str(b, "deviceId"), otp = str(b, "OTP");
        int changeFor = b.has("changeFor") ? b.get("changeFor").getAsInt() : 0;
        User u = userByDevice(deviceId);
        boolean ok = u != null && u.mobile.equals(str(b, "mobileNumber")) && (changeFor == 1 || changeFor == 2)
                && takeOtp(u.mobile, "forgot", otp);
        if (ok) grants.put(deviceId, new Grant(changeFor, otp));
        JsonObject data = new JsonObject();
        data.addProperty("type", ok ? "success" : "error");
        JsonObject r = msg(ok ? 1 : 0, ok ? "OTP verified" : "Invalid OTP");
        r.add("data", data);
        return r;
    }

    private JsonObject resetMPIN(JsonObject b, Headers h) {
        String deviceId = str(b, "deviceId"), mpin = str(b, "mpin");
        Grant g = grants.get(deviceId);
        User u = userByDevice(deviceId);
        if (g == null || g.changeFor != 2 || u == null) return msg(0, "Verify the OTP first");
        if (mpin.isEmpty()) return msg(0, "MPIN is required");
        grants.remove(deviceId);
        u.mpin = mpin;
        return msg(1, "MPIN reset successfully");
    }

    private JsonObject changePassword(JsonObject b, Headers h) {
        String deviceId = str(b, "deviceId"), password = str(b, "password");
        Grant g = grants.get(deviceId);
        User u = userByDevice(deviceId);
        if (g == null || g.changeFor != 1 || !g.otp.equals(str(b, "otp")) || u == null) return msg(0, "Verify the OTP first");
        if (password.isEmpty()) return msg(0, "Password is required");
        grants.remove(deviceId);
        u.password = password;
        return msg(1, "Password changed successfully");
    }

    private JsonObject sendMpinOTP(JsonObject b, Headers h) {
        User u = sessionUser(h);
        if (u == null) return msg(0, "Unauthorized");
        if (b.has("mobile") && !u.mobile.equals(str(b, "mobile"))) return msg(0, "This is not your mobile number");
        sendOtp(u.mobile, "mpin");
        return msg(1, "OTP sent to " + u.mobile);
    }

    private JsonObject setMpin(JsonObject b, Headers h) {
        User u = userByMobile(str(b, "mobile"));
        if (!mayChangeMpin(h, u)) return msg(0, "Unauthorized");
        if (!u.deviceId.equals(str(b, "deviceId"))) return msg(0, "This account is registered on another device");
        if (str(b, "MPIN").isEmpty()) return msg(0, "MPIN is required");
        if (!takeOtp(u.mobile, "mpin", str(b, "OTP"))) return msg(0, "Invalid OTP");
        u.mpin = str(b, "MPIN");
        return msg(1, "MPIN generated successfully");
    }

    private JsonObject changeMpin(JsonObject b, Headers h) {
        User u = users.values().stream().filter(x -> x.userId.equals(str(b, "id"))).findFirst().orElse(null);
        if (u != null && !u.mobile.equals(str(b, "mobile"))) u = null;
        if (!mayChangeMpin(h, u)) return msg(0, "Unauthorized");
        if (!hasMpin(u) || !u.mpin.equals(str(b, "oldMpin"))) return msg(0, "Old MPIN is wrong");
        if (str(b, "newMpin").isEmpty()) return msg(0, "New MPIN is required");
        if (!takeOtp(u.mobile, "mpin", str(b, "OTP"))) return msg(0, "Invalid OTP");
        u.mpin = str(b, "newMpin");
        return msg(1, "MPIN changed successfully");
    }

    private JsonObject getUsername(JsonObject b, Headers h) {
        User u = userByMobile(str(b, "mobile"));
        return u == null ? msg(0, "This mobile number is not registered") : msg(1, "Your username is " + u.username);
    }

    private JsonObject userLogout(JsonObject b, Headers h) {
        User u = sessionUser(h);
        if (u == null || (b.has("userId") && !u.userId.equals(str(b, "userId")))) return msg(0, "Unauthorized");
        String token = bearer(h);
        sessions.remove(token);
        if (token.equals(u.token)) u.token = null;
        return msg(1, "Logged out");
    }

    // ---- helpers ----

    static JsonObject msg(int status, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.addProperty("message", message);
        return r;
    }

    /** An answer that is a bare JSON array (getVideos): the items under this one key. */
    static final String LIST = "list";

    static JsonObject list(JsonArray items) {
        JsonObject r = new JsonObject();
        r.add(LIST, items);
        return r;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static String orEmpty(String s) { return s == null ? "" : s; }

    private static String withPrefix(String mobile) {
        return mobile == null || mobile.startsWith("+") ? mobile : "+91" + mobile;
    }

    private static boolean hasMpin(User u) { return u.mpin != null && !u.mpin.isEmpty(); }

    JsonObject loginData(User u, String token) {
        JsonObject d = new JsonObject();
        d.addProperty("token", token);
        d.addProperty("mobile", u.mobile);
        d.addProperty("username", u.username);
        d.addProperty("wallet_balance", u.walletBalance);
        d.addProperty("userId", u.userId);
        d.addProperty("name", u.name);
        d.addProperty("mainNotification", u.mainNotification);
        d.addProperty("gameNotification", u.gameNotification);
        d.addProperty("starLineNotification", u.starLineNotification);
        d.addProperty("andarBaharNotification", u.andarBaharNotification);
        d.addProperty("createdAt", u.createdAt);
        d.addProperty("walletUpdated", u.walletUpdated);
        return d;
    }

    private User userByDevice(String deviceId) {
        if (deviceId.isEmpty()) return null;
        return users.values().stream().filter(u -> deviceId.equals(u.deviceId)).findFirst().orElse(null);
    }

    private User userByMobile(String mobile) {
        return users.values().stream().filter(u -> u.mobile.equals(mobile)).findFirst().orElse(null);
    }

    /** A device holds one account: the one moved there takes it from any other, and keeps its MPIN. */
    private void moveToDevice(User u, String deviceId) {
        users.values().forEach(x -> { if (deviceId.equals(x.deviceId)) x.deviceId = ""; });
        if (hasMpin(u) && u.deviceId != null && u.mpin.endsWith(u.deviceId))
            u.mpin = u.mpin.substring(0, u.mpin.length() - u.deviceId.length()) + deviceId;
        u.deviceId = deviceId;
    }

    private String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return HexFormat.of().formatHex(bytes);
    }

    private String newSession(User u) {
        u.token = newToken();
        sessions.put(u.token, u.username);
        return u.token;
    }

    private static String bearer(Headers h) {
        String a = h.getFirst("Authorization");
        return a != null && a.startsWith("Bearer ") ? a.substring(7).trim() : "";
    }

    User sessionUser(Headers h) {
        String username = sessions.get(bearer(h));
        return username == null ? null : users.get(username);
    }

    /**
     * setMpin and changeMpin come from the app's plain client (GenerateUpdateMpinActivity), which
     * sends no Authorization header: they are then bound to the login by their OTP, which only
     * sendMpinOTP sends, and only to a valid token. A token that is sent must be that user's.
     */
    private boolean mayChangeMpin(Headers h, User u) {
        return u != null && (h.getFirst("Authorization") == null || sessionUser(h) == u);
    }

    /** purpose: register (getOtp), device (sendOTP), forgot (getForgotPasswordOtp), mpin (sendMpinOTP). */
    private void sendOtp(String mobile, String purpose) {
        String otp = String.format("%04d", random.nextInt(10000));
        otps.put(mobile, purpose + ":" + otp);
        inbox.put(mobile, otp);
    }

    /** True, and the OTP is used up, when otp is the last one sent to mobile, for purpose, and not yet used. */
    private boolean takeOtp(String mobile, String purpose, String otp) {
        if (otp.isEmpty() || !(purpose + ":" + otp).equals(otps.get(mobile))) return false;
        otps.remove(mobile);
        return true;
    }
}
