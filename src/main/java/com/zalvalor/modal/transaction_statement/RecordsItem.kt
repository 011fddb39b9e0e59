/*
 * Holds one movement as Gson fills it from the statement reply; amounts are whole Ints, and the
 * date and time stay as plain strings.
 */
package com.zalvalor.modal.transaction_statement

/**
 * One wallet movement. transactionDate is dd/MM/yyyy and transactionTime hh:mm:ss a, India time;
 * filterType is its kind (see NewPassbookAdapter). isExpand is the passbook row's state.
 */
class RecordsItem {
    var id: Int = 0
    var description: String? = null
    var transactionDate: String? = null
    var transactionTime: String? = null
    var filterType: Int = 0
    var transactionAmount: Int = 0
    var previousAmount: Int = 0
    var currentAmount: Int = 0
    var isExpand: Boolean = false
}
