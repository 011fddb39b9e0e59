/*
 * Stand-in for Razorpay Checkout, a payment service that can't be had here: opening it answers the
 * activity at once, unpaid, unless a test has called payNext first.
 */
package com.razorpay;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

public class Checkout {
    /** The next checkout's payment id, or null: the next checkout is then not paid. */
    private static String nextPaymentId;

    private String keyId;

    /** Test hook: the next checkout is paid under this id. */
    public static void payNext(String paymentId) {
        nextPaymentId = paymentId;
    }

    public static void preload(Context context) {
    }

    public static void clearUserData(Context context) {
    }

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public void open(Activity activity, JSONObject options) {
        PaymentResultListener listener = (PaymentResultListener) activity;
        String paymentId = nextPaymentId;
        nextPaymentId = null;
        if (paymentId != null) {
            listener.onPaymentSuccess(paymentId);
        } else {
            listener.onPaymentError(0, "{\"error\":{\"description\":\"Payment not completed\"}}");
        }
    }
}
