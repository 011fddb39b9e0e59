/*
 * One starline game type, the same shape as the jackpot one; the JSON key _id is read into id.
 */
package com.zalvalor.modal.kuber_starline.game_type

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GameType(

	@field:SerializedName("_id")
	@field:Expose
	val id: String,

	@field:SerializedName("gameName")
	@field:Expose
	val gameName: String,

	@field:SerializedName("gamePrice")
	@field:Expose
	val gamePrice: Int)
