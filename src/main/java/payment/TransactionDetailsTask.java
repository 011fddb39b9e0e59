/*
 * Fetches the details of one transaction. call() runs on the worker thread and POSTs order_id and
 * user_uuid as a multipart form to the getTransactionDetails endpoint under url, sending authToken
 * as the Authorization header. The raw body of a 200 response becomes the result, which onSuccess
 * forwards to transactionSuccess. A null or empty result and any thrown error both end in
 * transactionFailed, and no progress callbacks are made.
 */
package payment;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class TransactionDetailsTask extends BackgroundTask {
    public String orderId, userUuid, authToken, url;
    /**
     * Every callback dereferences it without a check, so it must be non-null.
     */
    public PaymentCallback listener;
    @Override
    public void onPostExecute() {

    }

    @Override
    public void onPreExecute() {

    }

    @Override
    public void onSuccess(Object result) {
        // The cast holds because call() returns only a String or null.
        String response = (String) result;
        if (PaymentUtils.isNotEmpty(response))
        listener.transactionSuccess(response);
        else
            listener.transactionFailed(new Exception("Get transaction information response is NULL"));
    }

    @Override
    public void onError(Exception error) {
        listener.transactionFailed(error);

    }
    public TransactionDetailsTask(PaymentCallback listener, String orderId, String userUuid, String authToken, String url) {
        this.orderId = orderId;
        this.userUuid = userUuid;
        this.authToken = authToken;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public Object call() throws IOException {
        // The local copy keeps the appended path out of this.url. The slash handling matches
        // buildCreateTransactionUrl, so 'base/' becomes 'base/api/getTransactionDetails'.
        String url = this.url;
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("order_id", orderId)
                .addFormDataPart("user_uuid", userUuid)
                .build();

        Request.Builder getTransactionsDetailsRequestBuilder = new Request.Builder();

        if (PaymentUtils.isNotEmpty(url) && url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        if (PaymentUtils.isNotEmpty(url)) {
            url = String.format("%s/api/getTransactionDetails", url);
        }
        getTransactionsDetailsRequestBuilder.url(url)
                .method("POST", requestBody)
                .addHeader("Authorization", authToken);

        Request getTransactionsDetailsRequest = getTransactionsDetailsRequestBuilder.build();
        // A fresh client with default timeouts is built on every call.
        OkHttpClient getTransactionsDetailsClient = new OkHttpClient()
                .newBuilder()
                .build();
        Response getTransactionsDetailsResponse = getTransactionsDetailsClient.newCall(getTransactionsDetailsRequest).execute();

        // isSuccessful alone accepts any 2xx status; the extra check narrows this to exactly 200,
        // so a 204 yields null and is reported as a failure.
        if (getTransactionsDetailsResponse != null && getTransactionsDetailsResponse.isSuccessful() && HttpURLConnection.HTTP_OK == getTransactionsDetailsResponse.code()) {
            // string() reads the whole body into memory; an I/O error here propagates through the
            // worker to onError.
            String response = getTransactionsDetailsResponse.body().string();

            return response;
        } else
            return null;
    }
}
