/*
 * Runs one UPI payment for the launching activity. It reads order and customer values from the
 * intent, asks a background request for a UPI intent link, and lets the user pick a UPI app. It
 * then confirms the outcome by polling transaction details. The PaymentCallback methods carry the
 * replies: successResponse and failedResponse answer the link request, and transactionSuccess and
 * transactionFailed answer each status poll. A SUCCESS from the UPI app starts a 15-second timer
 * and a handler-driven polling loop, and whichever ends first sets the result. Each path ends in
 * finish() with RESULT_OK (order id, transaction id, status) or RESULT_CANCELED (order id,
 * message).
 */
package com.torvinix.android;

import payment.PaymentCallback;
import payment.PaymentUtils;
import payment.TransactionDetailsTask;
import payment.TransactionStatusResponse;
import payment.UpiIntentResponse;
import payment.UpiIntentTask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Passes itself as the PaymentCallback to both UpiIntentTask and TransactionDetailsTask, so the
 * callback methods below serve two different kinds of request.
 */
public class TorviNixActivity extends AppCompatActivity implements PaymentCallback {

    private static final String TAG = TorviNixActivity.class.getSimpleName();
    /**
     * Set in onStart; successResponse launches the UPI app chooser through it, and its callback
     * receives the chosen app's reply.
     */
    private ActivityResultLauncher<Intent> resultLauncher;
    private ProgressDialog progressDialog;
    /**
     * Built with the no-argument constructor while the activity is constructed, so runnableCode
     * runs on that thread's looper; disposeAll removes any post still pending.
     */
    private Handler handler = new Handler();
    /**
     * Fifteen-second guard started once the UPI app reports SUCCESS; if polling has not ended by
     * then, onFinish reports a timeout as a failed transaction.
     */
    private CountDownTimer countDownTimer;
    /**
     * Holds only the newest status request, so disposeAll can cancel just the latest futureTask.
     */
    private TransactionDetailsTask transRequest;
    /**
     * Number of transaction detail requests posted so far; compared against
     * TorviNixMacros.MAX_TRANS_REQ_TIME to stop re-polling an in-process status.
     */
    private int transReqCnt;
    private String amount;
    private String description;
    private String name;
    private String email;
    private String mobile;
    private String user_uuid;
    private String order_id;
    private String bearer_token;
    private String base_url;
    private String otherInfo;
    /**
     * Transaction id from the UPI intent response; a status reply is accepted only when its id
     * equals this ignoring case, and it is returned to the caller as UPI_TXNID.
     */
    private String transId;

    /**
     * Stop the wait timers and cancel the pending transaction request.
     */
    private void disposeAll() {
        // remove the handler callbacks to stop the timer
        try {
            transReqCnt = 0;
            if (handler != null) {
                handler.removeCallbacks(runnableCode);
            }
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            if (transRequest != null && transRequest.futureTask != null) {
                // Passing true interrupts a request already in flight, not only one that has not
                // started.
                transRequest.futureTask.cancel(true);
            }
        } catch (Exception ex) {
            // A failure while stopping is logged and swallowed, so the caller still goes on to set
            // the result.
            Log.e(TAG, "Switch payment exception while removeCallbacks : " + ex.toString());
        }
    }

    /**
     * Posted by the handler to request the transaction details
     */
    private Runnable runnableCode = new Runnable() {
        @Override
        public void run() {
            // Counts before starting the request, so the first reply is judged with transReqCnt at
            // 1.
            transReqCnt++;
            // Each poll builds a new request from the intent's order id, user id, token and base
            // URL; replies arrive at transactionSuccess or transactionFailed.
            transRequest = new TransactionDetailsTask(TorviNixActivity.this, order_id, user_uuid, bearer_token, base_url);
            // The request runs on a new thread from its own thread factory, not on the handler's
            // thread.
            transRequest.threadFactory.newThread(transRequest.futureTask).start();
        }
    };

    /**
     * Get Intent Bundle Values
     */
    private void getBundleValues() {
        Intent intent = getIntent();
        if(intent != null) {
            amount = intent.getStringExtra(TorviNixMacros.AMOUNT);
            if(TextUtils.isEmpty(amount)) {
                // Each failed check finishes the activity but does not return, so later checks
                // still run and can queue further toasts; the result of the first finish is the
                // one delivered.
                showToastAndCancelResult(getString(R.string.invalid_amount));
            }
            description = intent.getStringExtra(TorviNixMacros.DESCRIPTION);
            if(TextUtils.isEmpty(description)) {
                showToastAndCancelResult(getString(R.string.invalid_description));
            }
            name = intent.getStringExtra(TorviNixMacros.NAME);
            if(TextUtils.isEmpty(name)) {
                showToastAndCancelResult(getString(R.string.invalid_name));
            }
            email = intent.getStringExtra(TorviNixMacros.EMAIL);
            if(TextUtils.isEmpty(email)) {
                showToastAndCancelResult(getString(R.string.invalid_email));
            }
            mobile = intent.getStringExtra(TorviNixMacros.MOBILE);
            if(TextUtils.isEmpty(mobile)) {
                showToastAndCancelResult(getString(R.string.invalid_mobile));
            }
            user_uuid = intent.getStringExtra(TorviNixMacros.USER_UUID);
            if(TextUtils.isEmpty(user_uuid)) {
                showToastAndCancelResult(getString(R.string.invalid_user_uuid));
            }
            order_id = intent.getStringExtra(TorviNixMacros.ORDER_ID);
            if(TextUtils.isEmpty(order_id)) {
                showToastAndCancelResult(getString(R.string.invalid_order_id));
            }
            bearer_token = intent.getStringExtra(TorviNixMacros.BEARER_TOKEN);
            if(TextUtils.isEmpty(bearer_token)) {
                showToastAndCancelResult(getString(R.string.invalid_bearer_token));
            }
            base_url = intent.getStringExtra(TorviNixMacros.BASE_URL);
            if(TextUtils.isEmpty(base_url)) {
                showToastAndCancelResult(getString(R.string.invalid_base_url));
            }
            // Other info is the one value not checked; it is passed on as read, even when null or
            // empty.
            otherInfo = intent.getStringExtra(TorviNixMacros.OTHER_INFO);
        } else {
            // Without an intent nothing is read, every field stays null, and the activity cancels
            // with the invalid-intent message.
            showToastAndCancelResult(getString(R.string.invalid_intent));
        }
    }

    /**
     * Schedule the transaction details request on the main thread handler
     */
    private void getTransactionData() {
        // check Internet connection
        if(PaymentUtils.isNetworkAvailable(this)) {
            // post delayed by using handler to retrieve transaction details after 2 sec
            handler.postDelayed(runnableCode, 2000);
        } else {
            // Without a network no poll is posted and the activity cancels, even when the UPI app
            // has already reported success.
            Log.i(TAG, "Internet is not available");
            showToastAndCancelResult(getString(R.string.internet_unavailable));
        }
    }

    /**
     * Request the UPI payment link
     */
    private void getSwitchPaymentLink() {
        // check Internet connection
        if(PaymentUtils.isNetworkAvailable(this)) {
            // Asynchronous task for upi intent request
            UpiIntentTask upiIntentRequest = new UpiIntentTask(this, amount, description, name, email, mobile, order_id, user_uuid, bearer_token, base_url, otherInfo);
            // The link request runs on its own thread; its reply arrives at successResponse or
            // failedResponse.
            upiIntentRequest.threadFactory.newThread(upiIntentRequest.futureTask).start();
        } else {
            Log.i(TAG, "Internet is not available");
            showToastAndCancelResult(getString(R.string.internet_unavailable));
        }
    }

    /**
     * Register UPI Activity Result
     */
    private void registerUPIActivityResult() {
        try {
            // UPI Response by activity result API
            resultLauncher = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {

                            Map<String, String> keyValueOfResponse = null;
                            String status = null;

                            // Any result code other than RESULT_OK, such as the user backing out
                            // of the chooser, falls through to the cancelled result below.
                            if (null != result && Activity.RESULT_OK == result.getResultCode()) {

                                if(result.getData() != null) {
                                    Log.i(TAG, "Switch payment UPI payment result data: " + result.getData().getStringExtra(TorviNixMacros.UPI_RESPONSE));

                                    // A direct Status extra wins; the response string is parsed
                                    // only when that extra is null or empty.
                                    status = result.getData().getStringExtra(TorviNixMacros.UPI_STATUS);
                                    if (PaymentUtils.isNotEmpty(status)) {
                                        Log.i(TAG, "Switch payment UPI Payment response is : " + status);
                                        sendSuccessResult(transId, status, null);
                                        return;
                                    } else if (result.getData() != null) {
                                        String response = result.getData().getStringExtra(TorviNixMacros.UPI_RESPONSE);
                                        // The response is looked up as a string extra first, then
                                        // through the extras bundle; if both are null the parsed
                                        // map stays empty.
                                        if (response == null && result.getData().getExtras() != null) {
                                            response = result.getData().getExtras().getString(TorviNixMacros.UPI_RESPONSE);
                                        }

                                        String[] arrayOfResponse = response == null ? null : response.split("&");
                                        HashMap<String, String> keyValue = new HashMap<String, String>();
                                        for (String values : arrayOfResponse == null ? new String[0] : arrayOfResponse) {
                                            // Splits each pair on '=': txnId=T1&Status=SUCCESS
                                            // gives {txnId=T1, Status=SUCCESS}, a piece with no
                                            // '=' or an empty value such as a= is skipped, and
                                            // a=b=c keeps only b.
                                            String[] value = values == null ? null : values.split("=");
                                            if (null != value && value.length > 1) {
                                                // A key repeated in the response keeps its last
                                                // value.
                                                keyValue.put(value[0], value[1]);
                                            }
                                        }
                                        keyValueOfResponse = keyValue;
                                    }

                                    // Once parsing has run the map is never null, so this branch
                                    // is taken even without a Status key; status is then null and
                                    // is returned as is, since the lookup is case-sensitive.
                                    if (keyValueOfResponse != null) {
                                        status = keyValueOfResponse.get(TorviNixMacros.UPI_STATUS);
                                        Log.i(TAG, "Switch payment UPI Payment response is : " + status);
                                        sendSuccessResult(transId, status, null);
                                        return;
                                    } else {
                                        Log.i(TAG, "Switch payment UPI Payment keyValueOfResponse is NULL.");
                                    }
                                } else {
                                    Log.i(TAG, "Switch payment UPI Payment response is NULL.");
                                }

                            } else {
                                Log.e(TAG, "Switch payment UPI Payment has been Cancelled.");
                            }
                            // send the failed/cancelled status
                            showToastAndCancelResult(getString(R.string.upi_payment_cancelled));
                        }
                    });
        } catch (Exception ex) {
            // If registration throws, the exception is only logged and resultLauncher keeps its
            // earlier value, which is null on the first start.
            Log.e(TAG, "Switch payment exception while registering UPI ActivityResult : " + ex.toString());
        }
    }

    /**
     * Send the Success Result Based on Payment Response
     * @param txnId
     * @param status
     */
    private void sendSuccessResult(String txnId, String status, String message) {
        // check if status is success, then start the wait timer
        if(TorviNixMacros.STATUS_SUCCESS.equalsIgnoreCase(status)) {
            // Only a SUCCESS reported by the UPI app, in any letter case, is checked against the
            // server; any other status, null included, becomes the final result at once.
            this.transId = txnId;
            showProgressDialog();
            // The dialog and timer start before the first poll is posted, so the 15-second limit
            // counts from here and includes the 2-second delay.
            startCountDownTimer();
            getTransactionData();
            return;
        }
        // set result otherwise
        setSuccessResult(txnId, status, message);
    }

    /**
     * Set the Final Success Result
     * @param id
     * @param status
     */
    private void setSuccessResult(String id, String status, String message) {
        // hide the progress dialog
        hideProgressDialog();

        // send the transaction id, transaction status and status message to parent activity
        Intent intent = new Intent();
        intent.putExtra(TorviNixMacros.ORDER_ID, order_id);
        intent.putExtra(TorviNixMacros.UPI_TXNID, id);
        intent.putExtra(TorviNixMacros.UPI_STATUS, status);
        if(PaymentUtils.isNotEmpty(message)) {
            intent.putExtra(TorviNixMacros.MESSAGE, message);
        }
        // RESULT_OK only means a status was obtained; the status may be failed, in-process, null
        // or whatever the UPI app sent.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Show toast message
     * @param message
     */
    private void showToast(String message) {
        Toast.makeText(TorviNixActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Show toast message and finish with a cancelled result
     * @param message
     */
    private void showToastAndCancelResult(String message) {
        showToast(message);

        Intent intent = new Intent();
        // order_id may still be null here when the intent lacked it or the cancel came from the
        // missing-intent branch.
        intent.putExtra(TorviNixMacros.ORDER_ID, order_id);
        if(PaymentUtils.isNotEmpty(message)) {
            intent.putExtra(TorviNixMacros.MESSAGE, message);
        }
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    /**
     * Dismiss Progress Dialog
     */
    private void dismissProgressDialog() {
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Start interval wait timer
     */
    private void startCountDownTimer() {
        // Runs 15 seconds with one-second ticks that do nothing; only onFinish matters.
        countDownTimer = new CountDownTimer(15000, 1000) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                // Reached when no final status came in time; the result becomes failed with this
                // timeout message, unless the activity is already finishing.
                transactionFailed(new Exception("Timeout of Transaction Request"));
            }
        }.start();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Requests portrait again after each configuration change delivered to this method.
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * On Create
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setting the default night mode
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // action bar
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // set the orientation
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // This second request replaces the first, so the orientation in force is sensor portrait,
        // which allows either portrait direction.
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        setContentView(R.layout.activity_switch_pay);
        // assign intent values
        getBundleValues();
        // get switch payment link, unless a missing value already cancelled the payment
        if (!isFinishing()) getSwitchPaymentLink();
    }

    @Override
    public void successResponse(String response) {
        if(PaymentUtils.isNotEmpty(response)) {
            try {
                // The reply is decrypted with user_uuid as the key before parsing; a decryption or
                // parse error falls into the generic catch below.
                response = PaymentUtils.decryptString(response, user_uuid);
                // UPI intent response
                UpiIntentResponse upiIntentResponse = new Gson().fromJson(response, UpiIntentResponse.class);
                if(upiIntentResponse.getSuccess()) {
                    // store the transaction id
                    transId = upiIntentResponse.getTransactionId();

                    // upi intent link
                    Intent intent = new Intent();
                    // Request for UPI Intent apps
                    intent.setAction(Intent.ACTION_VIEW);
                    // The server's link becomes the data of an ACTION_VIEW intent, so any
                    // installed app that handles that link can be offered in the chooser.
                    intent.setData(Uri.parse(upiIntentResponse.getUpiIntentLink()));

                    // Displays a chooser for available upi apps
                    Intent chooser = Intent.createChooser(intent, getString(R.string.chooser_title));

                    // result launcher
                    resultLauncher.launch(chooser);
                    // The activity now waits; the launcher callback registered in
                    // registerUPIActivityResult picks up the chosen app's reply.
                    return;
                } else {
                    Log.e(TAG, "Switch payment server error message : "+ upiIntentResponse.getMessage());
                    showToastAndCancelResult(upiIntentResponse.getMessage());
                }
            } catch (ActivityNotFoundException ex1) {
                // handle exception
                Log.e(TAG, "Switch payment exception while choosing UPI intent app1 : " + ex1.toString());
                // Cancels with the app-not-available message when launching finds no activity to
                // start.
                showToastAndCancelResult(getString(R.string.app_not_available));
            } catch (Exception ex2) {
                // handle exception
                Log.e(TAG, "Switch payment exception while choosing UPI intent app2 : " + ex2.toString());
                // Any other error cancels with the exception's own message, which may be null.
                showToastAndCancelResult(ex2.getMessage());
            }
        } else {
            // An empty reply is handled exactly like a failed request.
            failedResponse(new Exception("UPI intent Response is NULL."));
        }
    }

    @Override
    public void failedResponse(Exception ex) {
        if(ex != null) {
            Log.e(TAG, "Switch payment exception while fetching upi intent response : " + ex.toString());
        }
        // Every failed link request ends in a cancelled result with the same generic message; the
        // exception is only logged.
        showToastAndCancelResult(getString(R.string.failed_response));
    }

    @Override
    public void showProgressDialog() {
        try {
            // The dialog is created once and reused; showing it while it is already visible does
            // nothing.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
            }
            if (!progressDialog.isShowing()) {
                progressDialog.setTitle(getString(R.string.switch_payment));
                progressDialog.setMessage(getString(R.string.progress_loading));
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                // Not cancelable, so the user cannot dismiss the wait while polling runs.
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        } catch (Exception ex) {
            Log.e(TAG, "Switch payment exception while showing progress dialog : " + ex.toString());
        }
    }

    @Override
    public void hideProgressDialog() {
        // hide the progress dialog
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception ex) {
            Log.e(TAG, "Switch payment exception while hiding progress dialog : " + ex.toString());
        }
    }

    /**
     * On Start
     */
    @Override
    public void onStart() {
        // Registration is attempted on every start, replacing resultLauncher each time it
        // succeeds.
        super.onStart();
        // UPI Response by activity result API
        registerUPIActivityResult();
    }

    @Override
    public void onDestroy() {
        // dismiss the progress dialog
        dismissProgressDialog();
        // Dismissed before super so a dialog still showing does not outlive the activity's window.
        super.onDestroy();
    }

    @Override
    public void transactionSuccess(String response) {
        Exception exptn = null;
        if(PaymentUtils.isNotEmpty(response)) {
            try {
                // Parsed as given; unlike successResponse, no decryption is applied here.
                TransactionStatusResponse statusResponse = new Gson().fromJson(response, TransactionStatusResponse.class);
                if(statusResponse.getSuccess()) {
                    if (transId != null && transId.equalsIgnoreCase(statusResponse.getTransactionId())) {
                        // With MAX_TRANS_REQ_TIME at 3, in-process replies at counts 1, 2 and 3
                        // each post another poll 2 seconds later, and an in-process reply to the
                        // fourth request becomes the final status, unless the 15-second timer ends
                        // the loop first.
                        if (TorviNixMacros.STATUS_IN_PROCESS.equalsIgnoreCase(statusResponse.getStatus()) && (TorviNixMacros.MAX_TRANS_REQ_TIME >= transReqCnt)) {
                            // request the transaction details again
                            getTransactionData();
                            return;
                        }

                        // dispose all timers
                        disposeAll();

                        // set success result
                        setSuccessResult(transId, statusResponse.getStatus(), null);
                        return;
                    } else {
                        // A reply for another transaction id, or any reply while transId is null,
                        // is a failure, not a reason to poll again.
                        exptn = new Exception("Invalid Transaction Id.");
                    }
                } else {
                    Log.e(TAG, "Switch Payment error message:"+statusResponse.getMessage());
                    exptn = new Exception(statusResponse.getMessage());
                }
            } catch (Exception ex) {
                Log.e(TAG, "Exception while parsing TransactionData:"+ ex.toString());
                exptn = new Exception("Invalid transaction response.");
            }
        } else {
            exptn = new Exception("Invalid transaction Response");
        }
        // Each failure path above ends here and closes the payment as failed.
        transactionFailed(exptn);
    }

    @Override
    public void transactionFailed(Exception ex) {
        // disposeAll interrupts the status request's worker, which then reports the interrupt
        // here after the final result was already set: that result stands.
        if (isFinishing()) return;
        if(ex != null) {
            Log.e(TAG, "Switch payment exception while Transaction failed : " + ex.toString());
        }
        // dispose all timers
        disposeAll();
        // Status is the literal failed, the same text as STATUS_FAILED; the message is the
        // exception's text, such as the timeout message when the timer ran out.
        setSuccessResult(transId, "failed", ex.getMessage());
    }

}
