// The funds part of the server stand-in (see AppServer): the wallet, deposit limits and payment
// modes, deposit orders and the UPI gateway they are paid through (POST <gateway>/api/
// createTransaction and getTransactionDetails, multipart forms as the payment module sends them),
// manual deposits, withdraw requests within the limits, the user's bank account and Paytm number,
// and the IFSC lookup (GET /ifsc/<code>). Deposits and withdrawals are kept in user.fundRequests;
// wallet changes go through AppServer.move. The gateway answers unpaid unless a test calls
// setUpiPaid(true). The payment modes getPaymentMode answers are a setting (setPaymentModes, or
// the system properties funds.modes, funds.operator and funds.sdk_mode for a run); net banking
// goes through payment links to the bank page served under /netbanking/, where the user pays or
// cancels; getUPI hands out the admin UPI id, and autoPaymentUpi keeps a UPI payment the app
// reports as a deposit request waiting for verification. POST /razorpay/webhook takes Razorpay's
// payment.captured event: it approves that deposit order once and credits the wallet.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class FundsApi {
    static final int MIN_DEPOSIT = 100, MAX_DEPOSIT = 100000, MIN_MANUAL = 100, MAX_MANUAL = 100000,
            MIN_WITHDRAW = 500, MAX_WITHDRAW = 100000;
    /** The bank branches the IFSC lookup knows: code -> bank, branch, city. */
    private static final Map<String, String[]> BRANCHES = Map.of(
            "ZALB0000001", new String[]{"Zalvalor Bank", "Fort", "Mumbai"},
            "ZALB0000002", new String[]{"Zalvalor Bank", "Connaught Place", "Delhi"});

    /** Each user's bank account and Paytm number, as profileData answers them. */
    private static final Map<AppServer.User, JsonObject> profiles = new WeakHashMap<>();
    private static final Map<AppServer, FundsApi> gateways = new WeakHashMap<>();

    private final AppServer s;
    private final SecureRandom random = new SecureRandom();
    /** The gateway's merchant id and the secret the deposit orders hand the app for it. */
    private final String merchantId = UUID.randomUUID().toString(), secretKey = HexFormat.of().formatHex(seed());
    private final Map<String, JsonObject> orders = new HashMap<>();            // orderId -> fund request
    private final Map<String, AppServer.User> orderUsers = new HashMap<>();    // orderId -> its user
    private boolean upiPaid;
    /** What getPaymentMode answers: its modes, and its apiKey's operator and sdkMode. */
    private String[] modes = System.getProperty("funds.modes", "UPI").split(",");
    private String operator = System.getProperty("funds.operator", "torvinix");
    private boolean sdkMode = Boolean.parseBoolean(System.getProperty("funds.sdk_mode", "true"));
    /** The admin's UPI id that getUPI hands out, and its id. */
    private static final String ADMIN_UPI = "zalvalor.funds@upi", ADMIN_UPI_ID = "1";
    private int nextOrder = 1;

    private FundsApi(AppServer s) { this.s = s; }

    static void register(AppServer s) {
        FundsApi f = new FundsApi(s);
        gateways.put(s, f);
        s.route("userWalletBalance", (b, h) -> f.signedIn(s.sessionUser(h), u -> f.wallet(u)));
        s.route("getMinMaxFunding", (b, h) -> f.minMax(b));
        s.route("getPaymentMode", (b, h) -> f.signedIn(s.sessionUser(h), u -> f.paymentMode(b)));
        s.route("createDepositOrder", (b, h) -> f.signedIn(s.sessionUser(h), u -> f.depositOrder(u, b)));
        s.route("requestPaymentLink", (b, h) -> f.signedIn(s.sessionUser(h), u -> f.paymentLink(u, b)));
        s.route("getUPI", (b, h) -> f.signedIn(s.sessionUser(h), u -> f.adminUpi()));
        s.route("autoPaymentUpi", (b, h) -> f.signedIn(s.sessionUser(h), u -> f.reportedUpi(u, b)));
        s.route("getManualDepositAmount", (b, h) -> f.signedIn(s.sessionUser(h), u -> f.manualUpi()));
        s.route("getManualDepositAccounts", (b, h) -> f.signedIn(s.sessionUser(h), u -> f.manualOrder(u, b)));
        s.route("updateManualDepositImage", (b, h) -> f.signedIn(s.sessionUser(h), u -> f.manualProof(u, b)));
        s.route("withdrawText", (b, h) -> f.signedIn(s.sessionUser(h), u -> f.withdrawText()));
        s.route("requestWithdrawStatus", (b, h) -> f.signedIn(s.sessionUser(h), u -> f.noPendingWithdraw(u,
                "A withdraw request is already waiting; a new one can be made once it is settled")));
        s.route("checkWithdrawRequest", (b, h) -> f.signedIn(s.sessionUser(h), u -> f.noPendingWithdraw(u,
                "Bank details can't change while a withdraw request is waiting")));
        s.route("requestWithdrawFund", (b, h) -> f.signedIn(s.sessionUser(h), u -> f.withdraw(u, b)));
        s.route("profileData", (b, h) -> f.signedIn(s.sessionUser(h), u -> f.profileData(u)));
        s.route("checkAccountNumber", (b, h) -> f.signedIn(s.sessionUser(h), u -> f.checkAccount(u, b)));
        s.route("updateProfileBankDetail", (b, h) -> f.signedIn(s.sessionUser(h), u -> f.saveBank(u, b)));
        s.route("updateProfileContactDetail", (b, h) -> f.signedIn(s.sessionUser(h), u -> f.savePaytm(u, b)));
        s.context("/pg/", f::gateway);
        s.context("/netbanking/", f::bankPage);
        s.context("/ifsc/", f::ifsc);
        s.context("/razorpay/", f::webhook);
    }

    // ---- hooks for tests ----

    /** While on, UPI payments made through the gateway count as paid: the wallet is credited when the app polls. */
    public static void setUpiPaid(AppServer s, boolean paid) {
        synchronized (s) { gateways.get(s).upiPaid = paid; }
    }

    /** Sets what getPaymentMode answers: the modes ("UPI", "Net Banking"...), the apiKey's operator and sdkMode. */
    public static void setPaymentModes(AppServer s, String operator, boolean sdkMode, String... modes) {
        synchronized (s) {
            FundsApi f = gateways.get(s);
            f.operator = operator;
            f.sdkMode = sdkMode;
            f.modes = modes;
        }
    }

    /** The user's stored bank account and Paytm number ("empty" when none), live: a test may set them. */
    public static JsonObject profile(AppServer.User u) { return profileOf(u); }

    // ---- endpoints ----

    private JsonObject signedIn(AppServer.User u, java.util.function.Function<AppServer.User, JsonObject> then) {
        return u == null ? AppServer.msg(0, "Please log in again") : then.apply(u);
    }

    private JsonObject wallet(AppServer.User u) {
        JsonObject r = AppServer.msg(1, "Wallet balance");
        JsonObject data = new JsonObject();
        data.addProperty("wallet_balance", u.walletBalance);
        r.add("data", data);
        JsonObject settings = new JsonObject();
        settings.addProperty("minManualDeposit", MIN_MANUAL);
        settings.addProperty("maxManualDeposit", MAX_MANUAL);
        settings.addProperty("intentFlow", false);
        r.add("settings", settings);
        return r;
    }

    private static int amount(JsonObject b, String key) {
        try {
            return (int) Double.parseDouble(AppServer.str(b, key).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static boolean within(int amount, int min, int max) { return amount >= min && amount <= max; }

    private JsonObject minMax(JsonObject b) {
        return within(amount(b, "amount"), MIN_DEPOSIT, MAX_DEPOSIT) ? AppServer.msg(1, "Amount accepted")
                : AppServer.msg(0, "Deposit between \u20B9" + MIN_DEPOSIT + " and \u20B9" + MAX_DEPOSIT);
    }

    private JsonObject paymentMode(JsonObject b) {
        if (!within(amount(b, "amount"), MIN_DEPOSIT, MAX_DEPOSIT)) return minMax(b);
        JsonObject r = AppServer.msg(1, "Payment modes");
        JsonArray data = new JsonArray();
        for (String mode : modes) {
            JsonObject m = new JsonObject();
            m.addProperty("mode", mode);
            data.add(m);
        }
        r.add("data", data);
        JsonObject key = new JsonObject();
        key.addProperty("operator", operator);
        key.addProperty("sdkMode", sdkMode);
        key.addProperty("apiKey", merchantId);
        r.add("apiKey", key);
        return r;
    }

    private JsonObject newRequest(AppServer.User u, String kind, int amount, String mode) {
        JsonObject q = new JsonObject();
        q.addProperty("kind", kind);
        q.addProperty("amount", amount);
        q.addProperty("status", "pending");
        q.addProperty("time", LocalDateTime.now().format(AppServer.TIME));
        q.addProperty("mode", mode);
        String orderId = "ORD" + (nextOrder++) + "U" + u.userId;
        q.addProperty("orderId", orderId);
        u.fundRequests.add(q);
        orders.put(orderId, q);
        orderUsers.put(orderId, u);
        return q;
    }

    private JsonObject depositOrder(AppServer.User u, JsonObject b) {
        int amount = amount(b, "amount");
        if (!within(amount, MIN_DEPOSIT, MAX_DEPOSIT)) return minMax(b);
        JsonObject q = newRequest(u, "deposit", amount, "UPI");
        JsonObject formData = new JsonObject();
        formData.addProperty("orderid", q.get("orderId").getAsString());
        JsonObject data = new JsonObject();
        data.add("formData", formData);
        JsonObject details = new JsonObject();
        details.add("data", data);
        details.addProperty("merchantId", merchantId);
        details.addProperty("secretKey", secretKey);
        details.addProperty("baseUrl", s.url() + "pg");
        JsonObject r = AppServer.msg(1, "Deposit order created");
        r.add("orderDetails", details);
        return r;
    }

    /** A deposit paid on the bank page: the link the app opens, in its web view. */
    private JsonObject paymentLink(AppServer.User u, JsonObject b) {
        if (!within(amount(b, "amount"), MIN_DEPOSIT, MAX_DEPOSIT)) return minMax(b);
        JsonObject q = newRequest(u, "deposit", amount(b, "amount"), "net banking");
        q.addProperty("operator", AppServer.str(b, "operator"));
        JsonObject r = AppServer.msg(1, "Pay on your bank's page");
        r.addProperty("url", s.url() + "netbanking/" + q.get("orderId").getAsString());
        r.addProperty("webview", true);
        return r;
    }

    private JsonObject adminUpi() {
        JsonObject r = AppServer.msg(1, "Pay to this UPI id");
        r.addProperty("data", ADMIN_UPI);
        r.addProperty("id", ADMIN_UPI_ID);
        return r;
    }

    /** A UPI payment the app reports: kept, with the status the UPI app gave, until it is verified. */
    private JsonObject reportedUpi(AppServer.User u, JsonObject b) {
        int amount = amount(b, "amount");
        String txn = AppServer.str(b, "transactiondId");
        if (!within(amount, MIN_DEPOSIT, MAX_DEPOSIT) || txn.isEmpty()) return AppServer.msg(0, "Not a valid UPI payment");
        if (u.fundRequests.stream().anyMatch(q -> txn.equals(AppServer.str(q, "transactionId"))))
            return AppServer.msg(0, "This UPI payment was already reported");
        JsonObject q = newRequest(u, "deposit", amount, "UPI");
        q.addProperty("transactionId", txn);
        q.addProperty("referenceId", AppServer.str(b, "reference_id"));
        q.addProperty("paymentStatus", AppServer.str(b, "payment_status"));
        q.addProperty("upiId", AppServer.str(b, "UPI_name"));
        return AppServer.msg(1, "UPI payment of \u20B9" + amount + " received; it is credited once verified");
    }

    private JsonObject manualUpi() {
        JsonObject r = AppServer.msg(1, "Pay to this UPI id");
        JsonArray list = new JsonArray();
        JsonObject upi = new JsonObject();
        upi.addProperty("upiId", "zalvalor.funds@upi");
        upi.addProperty("upiName", "Zalvalor Funds");
        list.add(upi);
        r.add("upiList", list);
        return r;
    }

    private JsonObject manualOrder(AppServer.User u, JsonObject b) {
        int amount = amount(b, "amount");
        if (!within(amount, MIN_MANUAL, MAX_MANUAL))
            return AppServer.msg(0, "Deposit between \u20B9" + MIN_MANUAL + " and \u20B9" + MAX_MANUAL);
        JsonObject r = AppServer.msg(1, "Order created");
        r.addProperty("orderId", newRequest(u, "deposit", amount, "manual").get("orderId").getAsString());
        return r;
    }

    private JsonObject manualProof(AppServer.User u, JsonObject b) {
        JsonObject q = orders.get(AppServer.str(b, "orderId"));
        if (q == null || orderUsers.get(AppServer.str(b, "orderId")) != u || !"manual".equals(q.get("mode").getAsString()))
            return AppServer.msg(0, "No such deposit order");
        String utr = AppServer.str(b, "utrNo"), image = AppServer.str(b, "image");
        if (utr.length() != 12 && image.isEmpty()) return AppServer.msg(0, "Send the 12-digit UTR number or the payment screenshot");
        if (!utr.isEmpty()) q.addProperty("utrNo", utr);
        if (!image.isEmpty()) q.addProperty("imageBytes", Base64.getDecoder().decode(image).length);
        return AppServer.msg(1, "Deposit request of \u20B9" + q.get("amount").getAsInt() + " received; it is credited once verified");
    }

    private JsonObject withdrawText() {
        JsonObject data = new JsonObject();
        data.addProperty("textMain", "Withdrawals between \u20B9" + MIN_WITHDRAW + " and \u20B9" + MAX_WITHDRAW
                + " go to your bank account within 24 hours.");
        data.addProperty("number", "9000000000");
        data.addProperty("timing", "10 AM to 6 PM");
        data.addProperty("minWithdraw", MIN_WITHDRAW);
        data.addProperty("maxWithdraw", MAX_WITHDRAW);
        JsonObject r = AppServer.msg(1, "Withdraw details");
        r.add("data", data);
        return r;
    }

    private static boolean hasPendingWithdraw(AppServer.User u) {
        return u.fundRequests.stream().anyMatch(q -> "withdraw".equals(q.get("kind").getAsString())
                && "pending".equals(q.get("status").getAsString()));
    }

    private JsonObject noPendingWithdraw(AppServer.User u, String refusal) {
        return hasPendingWithdraw(u) ? AppServer.msg(0, refusal) : AppServer.msg(1, "No withdraw request is waiting");
    }

    private JsonObject withdraw(AppServer.User u, JsonObject b) {
        int amount = amount(b, "req_amount");
        JsonObject bank = profileOf(u);
        if (!within(amount, MIN_WITHDRAW, MAX_WITHDRAW))
            return AppServer.msg(0, "Withdraw between \u20B9" + MIN_WITHDRAW + " and \u20B9" + MAX_WITHDRAW);
        if ("empty".equals(bank.get("accountNo").getAsString())
                || !bank.get("accountNo").getAsString().equals(AppServer.str(b, "accNumber")))
            return AppServer.msg(0, "Add your bank details first");
        if (hasPendingWithdraw(u)) return AppServer.msg(0, "A withdraw request is already waiting");
        if (!s.move(u, -amount, "Withdraw request")) return AppServer.msg(0, "Insufficient wallet balance");
        JsonObject q = newRequest(u, "withdraw", amount, AppServer.str(b, "withdrawalMode"));
        for (String key : new String[]{"accNumber", "ifscCode", "bankName", "accName", "req_date", "req_time"})
            q.addProperty(key, AppServer.str(b, key));
        return AppServer.msg(1, "Withdraw request of \u20B9" + amount + " sent");
    }

    private static JsonObject profileOf(AppServer.User u) {
        return profiles.computeIfAbsent(u, k -> {
            JsonObject p = new JsonObject();
            for (String key : new String[]{"accountNo", "bankName", "ifscCode", "accountHolderName", "paytmNumber"})
                p.addProperty(key, "empty");
            return p;
        });
    }

    private JsonObject profileData(AppServer.User u) {
        JsonObject r = AppServer.msg(1, "Profile");
        r.add("data", profileOf(u).deepCopy());
        return r;
    }

    private JsonObject checkAccount(AppServer.User u, JsonObject b) {
        return checkAccount(u, AppServer.str(b, "account_number"), AppServer.str(b, "ifsc_code"));
    }

    private JsonObject checkAccount(AppServer.User u, String account, String ifsc) {
        if (!account.matches("\\d{9,18}")) return AppServer.msg(0, "The account number must have 9 to 18 digits");
        if (!BRANCHES.containsKey(ifsc.toUpperCase())) return AppServer.msg(0, "Unknown IFSC code");
        boolean taken = profiles.entrySet().stream().anyMatch(e -> e.getKey() != u
                && account.equals(e.getValue().get("accountNo").getAsString()));
        return taken ? AppServer.msg(0, "This account belongs to another user") : AppServer.msg(1, "Account verified");
    }

    private JsonObject saveBank(AppServer.User u, JsonObject b) {
        JsonObject check = checkAccount(u, AppServer.str(b, "account_no"), AppServer.str(b, "ifsc_code"));
        if (check.get("status").getAsInt() != 1) return check;
        if (hasPendingWithdraw(u)) return AppServer.msg(0, "Bank details can't change while a withdraw request is waiting");
        JsonObject p = profileOf(u);
        p.addProperty("accountNo", AppServer.str(b, "account_no"));
        p.addProperty("bankName", AppServer.str(b, "bank_name"));
        p.addProperty("ifscCode", AppServer.str(b, "ifsc_code").toUpperCase());
        p.addProperty("accountHolderName", AppServer.str(b, "account_holder_name"));
        return AppServer.msg(1, "Bank details saved");
    }

    private JsonObject savePaytm(AppServer.User u, JsonObject b) {
        String number = AppServer.str(b, "paytm_number");
        if (!number.matches("\\d{10}")) return AppServer.msg(0, "The Paytm number must have 10 digits");
        profileOf(u).addProperty("paytmNumber", number);
        return AppServer.msg(1, "Paytm number saved");
    }

    // ---- the UPI gateway ----

    private void gateway(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> form = multipart(ex);
        String body;
        synchronized (s) {
            JsonObject q = orders.get(orEmpty(form.get("order_id")));
            boolean authorised = secretKey.equals(ex.getRequestHeaders().getFirst("Authorization"))
                    && merchantId.equals(form.get("user_uuid")) && q != null;
            if (path.endsWith("/api/createTransaction")) {
                body = encrypt(createTransaction(authorised, q, form).toString(), merchantId);
            } else if (path.endsWith("/api/getTransactionDetails")) {
                body = transactionDetails(authorised, q).toString();
            } else {
                reply(ex, 404, "Not found");
                return;
            }
        }
        reply(ex, 200, body);
    }

    private JsonObject createTransaction(boolean authorised, JsonObject q, Map<String, String> form) {
        JsonObject r = new JsonObject();
        if (!authorised || !"pending".equals(q.get("status").getAsString())
                || amountOf(form.get("amount")) != q.get("amount").getAsInt()) {
            r.addProperty("success", false);
            r.addProperty("message", "This payment request is not valid");
            return r;
        }
        String txn = "TXN" + HexFormat.of().formatHex(seed()).substring(0, 12);
        q.addProperty("transactionId", txn);
        r.addProperty("success", true);
        r.addProperty("message", "Pay with any UPI app");
        r.addProperty("transaction_id", txn);
        r.addProperty("upi_intent_link", "upi://pay?pa=zalvalor.funds@upi&pn=Zalvalor&tr=" + txn
                + "&am=" + q.get("amount").getAsInt() + "&cu=INR");
        return r;
    }

    /** in-process until paid; a paid one is captured, and its amount credited once. */
    private JsonObject transactionDetails(boolean authorised, JsonObject q) {
        JsonObject r = new JsonObject();
        if (!authorised || !q.has("transactionId")) {
            r.addProperty("success", false);
            r.addProperty("message", "No such transaction");
            return r;
        }
        if (upiPaid && "pending".equals(q.get("status").getAsString())) {
            AppServer.User u = orderUsers.get(q.get("orderId").getAsString());
            s.move(u, q.get("amount").getAsInt(), "Deposit " + q.get("orderId").getAsString());
            q.addProperty("status", "approved");
        }
        r.addProperty("success", true);
        r.addProperty("message", "Transaction status");
        r.addProperty("transaction_id", q.get("transactionId").getAsString());
        r.addProperty("status", "approved".equals(q.get("status").getAsString()) ? "captured" : "in-process");
        return r;
    }

    private static int amountOf(String text) {
        try {
            return (int) Double.parseDouble(orEmpty(text));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * AES/CBC/PKCS5 under the first 32 hex characters of SHA-256(token): the payment module's
     * protocol. The module decrypts with an IV of its own, which spoils the first block, so the
     * text goes after one block of filler.
     */
    private String encrypt(String text, String token) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(token.getBytes(StandardCharsets.UTF_8));
            byte[] key = HexFormat.of().formatHex(digest).substring(0, 32).getBytes(StandardCharsets.UTF_8);
            byte[] iv = seed(), filler = seed(), plain = text.getBytes(StandardCharsets.UTF_8);
            byte[] input = new byte[16 + plain.length];
            System.arraycopy(filler, 0, input, 0, 16);
            System.arraycopy(plain, 0, input, 16, plain.length);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return Base64.getEncoder().encodeToString(cipher.doFinal(input));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private byte[] seed() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return bytes;
    }

    /** Razorpay's payment.captured: the paid amount (paise) of a pending deposit order is credited once. */
    private void webhook(HttpExchange ex) throws IOException {
        JsonObject event = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject payment = event.getAsJsonObject("payload").getAsJsonObject("payment").getAsJsonObject("entity");
        String orderId = AppServer.str(payment, "order_id");
        synchronized (s) {
            JsonObject q = orders.get(orderId);
            if ("payment.captured".equals(AppServer.str(event, "event")) && q != null && "pending".equals(q.get("status").getAsString())
                    && payment.get("amount").getAsLong() == q.get("amount").getAsInt() * 100L) {
                s.move(orderUsers.get(orderId), q.get("amount").getAsInt(), "Deposit " + orderId);
                q.addProperty("status", "approved");
                q.addProperty("transactionId", AppServer.str(payment, "id"));
            }
        }
        reply(ex, 200, "ok");
    }

    // ---- the bank page of a payment link ----

    /**
     * GET /netbanking/<orderId>: the amount, with Pay and Cancel. Either settles a waiting link
     * (Pay credits the wallet) and ends at /netbanking/return, whose "response" carries the outcome.
     */
    private void bankPage(HttpExchange ex) throws IOException {
        String orderId = ex.getRequestURI().getPath().substring("/netbanking/".length());
        String query = orEmpty(ex.getRequestURI().getQuery()), body;
        synchronized (s) {
            JsonObject q = orders.get(orderId);
            if (orderId.equals("return")) {
                body = "<html><body>Done; back to the app.</body></html>";
            } else if (q == null || !"net banking".equals(q.get("mode").getAsString())) {
                body = null;
            } else if (!"pending".equals(q.get("status").getAsString())) {
                body = "<html><body>This payment is " + q.get("status").getAsString() + ".</body></html>";
            } else if (query.startsWith("pay=")) {
                boolean paid = query.equals("pay=yes");
                if (paid) s.move(orderUsers.get(orderId), q.get("amount").getAsInt(), "Deposit " + orderId);
                q.addProperty("status", paid ? "approved" : "cancelled");
                ex.getResponseHeaders().set("Location", s.url() + "netbanking/return?order_id=" + orderId
                        + "&response=" + (paid ? "success" : "cancelled"));
                ex.sendResponseHeaders(302, -1);
                ex.close();
                return;
            } else {
                body = "<html><body>Pay \u20B9" + q.get("amount").getAsInt() + " to Zalvalor<br>"
                        + "<a href=\"" + orderId + "?pay=yes\">Pay</a> <a href=\"" + orderId + "?pay=no\">Cancel</a></body></html>";
            }
        }
        if (body == null) reply(ex, 404, "Not found");
        else reply(ex, 200, body);
    }

    // ---- the IFSC lookup ----

    private void ifsc(HttpExchange ex) throws IOException {
        String code = ex.getRequestURI().getPath().substring("/ifsc/".length()).toUpperCase();
        String[] branch = BRANCHES.get(code);
        if (branch == null) {
            reply(ex, 404, "\"Not Found\"");
            return;
        }
        // The public Razorpay IFSC lookup knows every listed branch and answers many more fields,
        // such as ADDRESS, STATE and MICR; this one knows only the two codes in BRANCHES and
        // answers just IFSC, BANK, BRANCH and CITY.
        JsonObject r = new JsonObject();
        r.addProperty("IFSC", code);
        r.addProperty("BANK", branch[0]);
        r.addProperty("BRANCH", branch[1]);
        r.addProperty("CITY", branch[2]);
        reply(ex, 200, r.toString());
    }

    // ---- HTTP ----

    /** The text fields of a multipart/form-data body. */
    private static Map<String, String> multipart(HttpExchange ex) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String type = orEmpty(ex.getRequestHeaders().getFirst("Content-Type"));
        int at = type.indexOf("boundary=");
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (at < 0) return fields;
        for (String part : body.split("--" + type.substring(at + 9))) {
            int name = part.indexOf("name=\""), end = part.indexOf("\r\n\r\n");
            if (name < 0 || end < 0) continue;
            String value = part.substring(end + 4);
            fields.put(part.substring(name + 6, part.indexOf('"', name + 6)),
                    value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
        return fields;
    }

    private static String orEmpty(String s) { return s == null ? "" : s; }

    private static void reply(HttpExchange ex, int code, String body) throws IOException {
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (body.startsWith("<") ? "text/html" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
