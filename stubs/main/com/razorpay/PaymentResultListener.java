/*
 * Stand-in for Razorpay Checkout's result interface (com.razorpay:checkout, whose own dependencies
 * are not served).
 */
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String razorpayPaymentId);

    void onPaymentError(int code, String response);
}
