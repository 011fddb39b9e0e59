/*
 * Gson model of the reply to a UPI intent request, carrying the intent link and the transaction
 * id.
 */
package payment;

import com.google.gson.annotations.SerializedName;

public class UpiIntentResponse {
    @SerializedName("success")
    private Boolean success;

    @SerializedName("message")
    private String message;

    @SerializedName("upi_intent_link")
    private String upiIntentLink;

    @SerializedName("transaction_id")
    private String transactionId;

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        // A missing success key counts as success; only an explicit false reads as failure.
        return success!=null? success: true;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getUpiIntentLink() {
        return upiIntentLink;
    }
}
