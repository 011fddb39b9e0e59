/*
 * Unlike message, data starts as an empty list rather than null.
 */
package com.zalvalor.modal.history_data_modal.jackpotresulthistory

/**
 * The jackpot results of one date.
 */
class JackpotResultData {
    var status: Int = 0
    var message: String? = null
    var data: List<Datum> = ArrayList()
}
