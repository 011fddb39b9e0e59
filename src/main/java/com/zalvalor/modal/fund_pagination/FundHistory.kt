package com.zalvalor.modal.fund_pagination

/**
 * One page of fund requests: the page number, the page count and its rows.
 */
class FundHistory(var current: Int, val pages: Int, val records: List<RecordsItem>)
