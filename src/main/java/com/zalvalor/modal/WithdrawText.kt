/*
 * Wraps the withdraw settings under data; the limits are whole numbers, and the text fields may be
 * null.
 */
package com.zalvalor.modal

/**
 * The withdraw screen's note, contact number, query timing and limits.
 */
class WithdrawText(val data: Data) {
    class Data(
        val textMain: String?,
        val number: String?,
        val timing: String?,
        val minWithdraw: Int,
        val maxWithdraw: Int
    )
}
