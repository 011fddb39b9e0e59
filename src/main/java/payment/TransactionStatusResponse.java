/*
 * Gson model of a transaction status reply; the annotations map the JSON keys to the fields.
 */
package payment;

import com.google.gson.annotations.SerializedName;

public class TransactionStatusResponse {
    @SerializedName("success")
    private Boolean success;

    @SerializedName("message")
    private String message;

    @SerializedName("transaction_id")
    private String transactionId;

    @SerializedName("status")
    private String status;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    /**
     * A reply without a success key reads as true, so only an explicit false marks a failure.
     */
    public Boolean getSuccess() {
        return success!=null? success: true;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
