package com.zalvalor.modal.static_data.walletcontact

/**
 * The server's wallet contacts: data[0].number holds the numbers, comma-separated.
 */
data class WalletContactData(val status: Int, val data: List<Datum>?, val message: String?)
