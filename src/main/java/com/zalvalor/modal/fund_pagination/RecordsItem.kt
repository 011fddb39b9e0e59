package com.zalvalor.modal.fund_pagination

/**
 * One deposit or withdraw request.
 */
class RecordsItem(val amount: String?, val status: String?, val time: String?)
