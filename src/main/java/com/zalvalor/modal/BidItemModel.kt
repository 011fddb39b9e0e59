/*
 * Holds one bid's digits, points, game type and optional price.
 */
package com.zalvalor.modal

class BidItemModel(
    var digits: String,
    var points: String,
    var gameType: String?,
    var gameTypeId: String,
    var gameTypePrice: Int?)
