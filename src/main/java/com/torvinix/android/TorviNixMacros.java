/*
 * Holds the shared keys and fixed values of the payment code: intent extra names for values passed
 * in and returned, status words compared with UPI app and server replies, and request keys and URL
 * patterns.
 */
package com.torvinix.android;

public class TorviNixMacros {

    // Method Options
    public static final String METHOD_POST = "POST";

    // Request properties
    public static final String API = "api";
    public static final String AUTHORIZATION = "Authorization";

    // Response keys
    public static final String UPI_STATUS = "Status";
    /**
     * Compared ignoring case with the UPI app's status; only this value starts server polling.
     */
    public static final String STATUS_SUCCESS = "SUCCESS";
    public static final String STATUS_FAILURE = "FAILURE";
    public static final String STATUS_SUBMITTED = "SUBMITTED";
    /**
     * Compared ignoring case with each polled status; while it returns, polling repeats.
     */
    public static final String STATUS_IN_PROCESS = "in-process";
    public static final String STATUS_CAPTURED = "captured";
    public static final String STATUS_FAILED = "failed";
    /**
     * Compared with transReqCnt using >=, so 3 allows four status requests before in-process is
     * returned as final.
     */
    public static final int MAX_TRANS_REQ_TIME = 3;

    public static final String BEARER_TOKEN = "bearer_token";
    public static final String USER_UUID = "user_uuid";
    /**
     * Reads the order id from the launching intent and returns it in every result, ok or
     * cancelled.
     */
    public static final String ORDER_ID = "order_id";
    public static final String BASE_URL = "base_url";
    /**
     * %s is filled with a value, so host gives host/api/getTransactionDetails.
     */
    public static final String TRANS_URL_PATH = "%s/api/getTransactionDetails";
    public static final String SOURCE = "source";
    public static final String BASE_URL_PATH = "%s/api/createTransaction";
    public static final String AMOUNT = "amount";
    public static final String DESCRIPTION = "description";
    public static final String NAME = "name";
    public static final String EMAIL = "email";
    public static final String MOBILE = "mobile";
    public static final String UPI = "upi";
    public static final String ENABLED_MODES_OF_PAYMENT = "enabledModesOfPayment";
    public static final String UPI_INTENT = "UPI_INTENT";
    public static final String PAYMENT_METHOD = "payment_method";
    public static final String OTHER_INFO = "other_info";

    public static final String UPI_RESPONSE_CODE = "responseCode";

    // UPI Response Keys
    public static final String UPI_TXNID = "txnId";
    public static final String UPI_TXNREF = "txnRef";
    public static final String UPI_APPROVAL_REF_NO = "ApprovalRefNo";

    // UPI Result Key
    public static final String UPI_RESPONSE = "response";

    // Result message key
    public static final String MESSAGE = "message";
}
