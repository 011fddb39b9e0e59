/*
 * A plain holder whose three text fields stay null until set.
 */
package com.zalvalor.modal.history_data_modal.starlineresulthistory

/**
 * One starline result: the game time (hh:mm a) and its result.
 */
class Datum {
    var providerName: String? = null
    var gameTime: String? = null
    var result: String? = null
}
