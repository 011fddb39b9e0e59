/*
 * Holds one bid. After construction only points and gemeSession can change; the other fields stay
 * fixed.
 */
package com.zalvalor.modal.game_bid_data

/**
 * One bid: the digits played, their points and the game type they are placed on. The session is
 * given as session and read as gemeSession.
 */
class BidData(
    val digits: String,
    var points: String,
    val gameType: String?,
    session: String,
    val gameDate: String?,
    val gameTypePrice: String?,
    val gameTypeId: String
) {
    /**
     * Starts as the session passed in and can be reassigned.
     */
    var gemeSession = session
}
