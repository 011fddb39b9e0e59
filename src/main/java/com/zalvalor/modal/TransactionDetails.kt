package com.zalvalor.modal

/**
 * The fields a UPI app returns in its response string.
 */
data class TransactionDetails(
    val txnId: String?,
    val responseCode: String?,
    val approvalRefNo: String?,
    val status: String?,
    val txnRef: String?
)
