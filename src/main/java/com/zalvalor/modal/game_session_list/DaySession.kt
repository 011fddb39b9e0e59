package com.zalvalor.modal.game_session_list

/**
 * The state ("open" or "close") of the day's two sessions.
 */
data class DaySession(val openSession: String?, val closeSession: String?)
