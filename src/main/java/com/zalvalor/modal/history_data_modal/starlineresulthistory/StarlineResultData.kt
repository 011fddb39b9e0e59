/*
 * Holds a starline result-history reply, which Gson fills from the JSON body.
 */
package com.zalvalor.modal.history_data_modal.starlineresulthistory

/**
 * The starline results of one date.
 */
class StarlineResultData {
    var status: Int = 0
    var message: String? = null
    var data: List<Datum> = ArrayList()
}
