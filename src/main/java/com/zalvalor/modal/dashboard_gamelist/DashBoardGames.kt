package com.zalvalor.modal.dashboard_gamelist

/**
 * The main-market providers, keyed by the server.
 */
data class DashBoardGames(val status: Int, val result: Map<String, Result>)
