/*
 * Gson model of a provider info response, holding status, message, optional game types, the game
 * date and the session. The @field: target puts SerializedName and Expose on the backing fields,
 * which are what Gson reads.
 */
package com.zalvalor.modal.kuber_dashboard_games

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zalvalor.modal.game_date_list.DateObject
import com.zalvalor.modal.game_session_list.DaySession

data class ProviderInfoModel(

	@field:SerializedName("status")
	@field:Expose
	val status: Int,

	@field:SerializedName("message")
	@field:Expose
	val message: String,

	@field:SerializedName("gameTypes")
	@field:Expose
	val gameTypes: ArrayList<GameType>?,

	@field:SerializedName("gameDate")
	@field:Expose
	val gameDate: DateObject,

	@field:SerializedName("gameSession")
	@field:Expose
	val gameSession: DaySession) {
	/**
	 * One game type, where the JSON key _id maps to id and gamePrice is read as a Double.
	 */
	data class GameType(

		@field:SerializedName("_id")
		@field:Expose
		val id: String,

		@field:SerializedName("gameName")
		@field:Expose
		val gameName: String,

		@field:SerializedName("gamePrice")
		@field:Expose
		val gamePrice: Double)
}
