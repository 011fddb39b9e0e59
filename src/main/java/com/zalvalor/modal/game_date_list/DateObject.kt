package com.zalvalor.modal.game_date_list

/**
 * The day bids are taken for (MM/dd/yyyy), its state (1 open, 2 jodi and sangam closed, 3 closed)
 * and the session ("Open" or "Close") that bids go to when the game has no session to pick.
 */
data class DateObject(val date: String, val status: Int, val gameSession: String)
