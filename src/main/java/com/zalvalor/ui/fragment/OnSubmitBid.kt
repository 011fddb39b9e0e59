/*
 * Callback through which OnSubmitBidManager hands a bid submission's outcome back to the screen
 * that sent it.
 */
package com.zalvalor.ui.fragment

/**
 * The answer to a bid submission: the server's JSON reply, or why it could not be had.
 */
interface OnSubmitBid {
    fun onSuccess(response: String?)

    fun onFail(response: String?)
}
