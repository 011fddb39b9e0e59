package com.zalvalor.modal.static_data.walletcontact

/**
 * One wallet-contact entry: number is a comma-separated list of phone numbers.
 */
data class Datum(val number: String?)
