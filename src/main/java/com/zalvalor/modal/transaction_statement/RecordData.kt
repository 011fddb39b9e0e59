/*
 * isHeader looks only at recordItem; recordHeader is never checked and may be null.
 */
package com.zalvalor.modal.transaction_statement

/**
 * A passbook row: a date header (recordHeader) or a movement (recordItem).
 */
class RecordData(val recordHeader: String?, val recordItem: RecordsItem?) {
    fun isHeader(): Boolean = recordItem == null
}
