/*
 * Holds one page of bid records; records stays null unless set.
 */
package com.zalvalor.modal.history_pagination

/**
 * One page of bids: current counts from 1 up to totalPage.
 */
class BidHistory {
    var current: Int = 0
    var totalPage: Int = 0
    var records: List<RecordsItem>? = null
}
