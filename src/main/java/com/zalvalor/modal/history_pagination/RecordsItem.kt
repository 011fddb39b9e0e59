/*
 * Holds one row of the paged bid history; all fields except status are text, points included.
 */
package com.zalvalor.modal.history_pagination

/**
 * One bid: status 0 waits for the result, 1 won, 2 lost.
 */
class RecordsItem {
    var providerName: String? = null
    var gameType: String? = null
    var session: String? = null
    var digits: String? = null
    var points: String? = null
    var bidDate: String? = null
    var status: Int = 0
}
