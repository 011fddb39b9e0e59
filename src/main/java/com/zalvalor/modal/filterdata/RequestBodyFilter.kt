/*
 * Built field by field before sending; skipValue starts at 0, and the three lists start null.
 */
package com.zalvalor.modal.filterdata

/**
 * The bid history filter as sent: providers, sessions (Open/Close) and statuses to keep.
 */
class RequestBodyFilter {
    var userId: String? = null
    var skipValue: Int = 0
    var providerId: ArrayList<String>? = null
    var session: ArrayList<String>? = null
    var status: ArrayList<Int>? = null
}
