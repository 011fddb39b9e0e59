/*
 * Reply of kuberJackpotGameTypeId, parsed by Gson; status and message are nullable, so a reply may
 * omit them.
 */
package com.zalvalor.modal.jackpot_modal.gametype_id

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GameTypeIdList(

	@field:SerializedName("status")
	@field:Expose
	val status: Int?,

	@field:SerializedName("message")
	@field:Expose
	val message: String?,

	@field:SerializedName("gameTypes")
	@field:Expose
	val gameTypes: List<GameType>)
