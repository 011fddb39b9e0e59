/*
 * Both page counters stay 0, and records stays null, until filled.
 */
package com.zalvalor.modal.fund_pagination

/**
 * One page of wallet movements or fund requests: current counts from 1 up to pages.
 */
class FundHistory {
    var current: Int = 0
    var pages: Int = 0
    var records: List<RecordsItem>? = null
}
