/*
 * A bid entry with the same fields plus its game session.
 */
package com.zalvalor.modal

class GameBidModal(
    var digits: String,
    var points: String,
    var gameType: String?,
    var gameTypeId: String,
    var gameTypePrice: Int?,
    var gemeSession: String)
