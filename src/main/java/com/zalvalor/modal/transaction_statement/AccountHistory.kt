/*
 * Holds a statement page; both the list and each of its rows may be null.
 */
package com.zalvalor.modal.transaction_statement

/**
 * One page of the account statement: current counts from 1 up to totalPage.
 */
class AccountHistory {
    var current: Int = 0
    var totalPage: Int = 0
    var records: List<RecordsItem?>? = null
}
