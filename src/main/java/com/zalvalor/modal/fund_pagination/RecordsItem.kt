/*
 * The amount is a whole number; the text fields stay null until set.
 */
package com.zalvalor.modal.fund_pagination

/**
 * One wallet movement or fund request.
 */
class RecordsItem {
    var amount: Int = 0
    var description: String? = null
    var status: String? = null
    var time: String? = null
}
