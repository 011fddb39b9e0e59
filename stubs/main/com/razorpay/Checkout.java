/*
 * Stand-in for Razorpay Checkout, a payment service that can't be had here: opening it answers the
 * activity at once, unpaid, unless a test has called payNext first. A paid checkout is told to the
 * merchant's webhook (system property razorpay.webhook_url), as Razorpay's payment.captured event.
 */
package com.razorpay;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class Checkout {
    /** The next checkout's payment id, or null: the next checkout is then not paid. */
    private static String nextPaymentId;

    private String keyId;

    /** Test hook: the next checkout is paid under this id. */
    public static void payNext(String paymentId) {
        nextPaymentId = paymentId;
    }

    /**
     * This and clearUserData do nothing here; the real Checkout preloads its page and clears
     * stored user data.
     */
    public static void preload(Context context) {
    }

    public static void clearUserData(Context context) {
    }

    /**
     * Kept but never read here; the real Checkout uses the key to identify the merchant.
     */
    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public void open(Activity activity, JSONObject options) {
        PaymentResultListener listener = (PaymentResultListener) activity;
        String paymentId = nextPaymentId;
        nextPaymentId = null;
        if (paymentId != null) {
            String webhook = System.getProperty("razorpay.webhook_url");
            if (webhook != null) capture(webhook, paymentId, options);
            listener.onPaymentSuccess(paymentId);
        } else {
            listener.onPaymentError(0, "{\"error\":{\"description\":\"Payment not completed\"}}");
        }
    }

    /** Posts payment.captured with the payment's id, its order id and amount (paise) to the webhook. */
    private static void capture(String webhook, String paymentId, JSONObject options) {
        new Thread(() -> {
            try {
                JSONObject entity = new JSONObject().put("id", paymentId).put("status", "captured")
                        .put("order_id", options.optString("order_id")).put("amount", options.optLong("amount"));
                JSONObject event = new JSONObject().put("event", "payment.captured")
                        .put("payload", new JSONObject().put("payment", new JSONObject().put("entity", entity)));
                HttpURLConnection c = (HttpURLConnection) new URL(webhook).openConnection();
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                c.getOutputStream().write(event.toString().getBytes(StandardCharsets.UTF_8));
                c.getResponseCode();
                c.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }
}
