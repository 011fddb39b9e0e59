/*
 * Reply of kuberStarlineGameTypeId, parsed by Gson; status and message are nullable in case the
 * reply omits them.
 */
package com.zalvalor.modal.kuber_starline.game_type

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class KsGameTypeModel(

	@field:SerializedName("status")
	@field:Expose
	val status: Int?,

	@field:SerializedName("message")
	@field:Expose
	val message: String?,

	@field:SerializedName("gameTypes")
	@field:Expose
	val gameTypes: List<GameType>)
