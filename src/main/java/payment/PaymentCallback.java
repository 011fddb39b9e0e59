/*
 * Receives the outcomes of the payment tasks: progress display, UPI intent creation results and
 * transaction detail results.
 */
package payment;

public interface PaymentCallback {
    void showProgressDialog();
    void hideProgressDialog();
    void failedResponse(Exception error);
    void successResponse(String details);
    void transactionSuccess(String details);
    void transactionFailed(Exception error);
}
