/*
 * Creates a UPI intent transaction. call() POSTs the payer and order fields as a multipart form to
 * the URL built by PaymentUtils.buildCreateTransactionUrl, sending authToken as the Authorization
 * header. The listener's progress dialog is shown before the request and hidden afterwards
 * whatever the outcome, because the worker posts onPreExecute first and onPostExecute in its
 * finally step. A 200 body goes to successResponse, while a null or empty result and any exception
 * both end in failedResponse.
 */
package payment;

import android.text.TextUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UpiIntentTask extends BackgroundTask {
    public String amount, description, name, email, mobile, orderId, userUuid, authToken, url, otherInfo;
    /**
     * Every callback dereferences it without a check, so it must be non-null.
     */
    public PaymentCallback listener;
    @Override
    public void onPostExecute() {
        listener.hideProgressDialog();
    }

    @Override
    public void onPreExecute() {
        listener.showProgressDialog();

    }

    /**
     * Only stores the arguments; no request is made until the worker runs call().
     */
    public UpiIntentTask(PaymentCallback listener, String amount, String description, String name, String email, String mobile, String orderId, String userUuid,
                         String authToken, String url, String otherInfo) {
        this.listener = listener;
        this.amount = amount;
        this.description = description;
        this.name = name;
        this.email = email;
        this.mobile = mobile;
        this.orderId = orderId;
        this.userUuid = userUuid;
        this.authToken = authToken;
        this.url = url;
        this.otherInfo = otherInfo;
    }

    @Override
    public void onSuccess(Object result) {
        // call() returns a String or null, so the cast holds; an empty body is treated the same as
        // a non-200 reply.
        String response = (String) result;
        if (PaymentUtils.isNotEmpty(response))
            listener.successResponse(response);
        else
            listener.failedResponse(new Exception("UPI Intent response is NULL"));
    }

    @Override
    public void onError(Exception error) {
        listener.failedResponse(error);
    }

    @Override
    public Object call() throws IOException {
        RequestBody requestBody;
        // TextUtils.isEmpty treats null and the empty string alike, so other_info is sent only
        // when it has content; the two branches differ in nothing else.
        if (!TextUtils.isEmpty(otherInfo)) {
            // Besides the caller's fields, every request fixes enabledModesOfPayment to upi,
            // payment_method to UPI_INTENT and source to api.
            requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("amount", amount)
                    .addFormDataPart("description", description)
                    .addFormDataPart("name", name)
                    .addFormDataPart("email", email)
                    .addFormDataPart("mobile", mobile)
                    .addFormDataPart("order_id", orderId)
                    .addFormDataPart("user_uuid", userUuid)
                    .addFormDataPart("other_info", otherInfo)
                    .addFormDataPart("enabledModesOfPayment", "upi")
                    .addFormDataPart("payment_method", "UPI_INTENT")
                    .addFormDataPart("source", "api")
                    .build();
            Request request = new Request.Builder()
                    .url(PaymentUtils.buildCreateTransactionUrl(url))
                    .method("POST", requestBody)
                    .addHeader("Authorization", authToken)
                    .build();
            // Connect, read and write each get their own two-minute limit. A timeout surfaces as
            // an IOException, which the worker reports through onError before hiding the dialog.
            OkHttpClient client = new OkHttpClient()
                    .newBuilder()
                    .connectTimeout(2, TimeUnit.MINUTES)
                    .readTimeout(2, TimeUnit.MINUTES)
                    .writeTimeout(2, TimeUnit.MINUTES)
                    .build();
            Response response;
            response = client.newCall(request).execute();

            // Exactly 200 is required; any other status, including other 2xx codes, returns null
            // and ends as the 'UPI Intent response is NULL' failure.
            if (response != null && response.isSuccessful() && HttpURLConnection.HTTP_OK == response.code()) {
                return response.body().string();
            } else {
                return null;
            }
        }
        else {
            // Builds the same form as the other branch, minus other_info.
            requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("amount", amount)
                    .addFormDataPart("description", description)
                    .addFormDataPart("name", name)
                    .addFormDataPart("email", email)
                    .addFormDataPart("mobile", mobile)
                    .addFormDataPart("order_id", orderId)
                    .addFormDataPart("user_uuid", userUuid)
                    .addFormDataPart("enabledModesOfPayment", "upi")
                    .addFormDataPart("payment_method", "UPI_INTENT")
                    .addFormDataPart("source", "api")
                    .build();
            Request request = new Request.Builder()
                    .url(PaymentUtils.buildCreateTransactionUrl(url))
                    .method("POST", requestBody)
                    .addHeader("Authorization", authToken)
                    .build();
            // Uses the same two-minute limits as the other branch, with a new client built for
            // every call.
            OkHttpClient client = new OkHttpClient()
                    .newBuilder()
                    .connectTimeout(2, TimeUnit.MINUTES)
                    .readTimeout(2, TimeUnit.MINUTES)
                    .writeTimeout(2, TimeUnit.MINUTES)
                    .build();
            Response response;
            response = client.newCall(request).execute();

            // The status rule is the same as above, so a non-200 reply ends in failedResponse
            // through onSuccess rather than onError.
            if (response != null && response.isSuccessful() && HttpURLConnection.HTTP_OK == response.code()) {
                return response.body().string();
            } else {
                return null;
            }
        }
    }
}
