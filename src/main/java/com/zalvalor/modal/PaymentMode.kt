/*
 * Pairs the server's list of payment modes, each a single name, with the gateway settings in
 * apiKey.
 */
package com.zalvalor.modal

/**
 * The payment modes the server offers for an amount, and the gateway key to pay through.
 */
class PaymentMode(val data: List<Mode>, val apiKey: ApiKey) {
    class Mode(val mode: String)

    class ApiKey(val apiKey: String?, val operator: String?, val sdkMode: Boolean)
}
