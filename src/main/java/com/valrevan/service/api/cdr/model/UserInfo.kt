/*
 * Holds channel, MAC id, type and party id strings; each is nullable and stays null when its key
 * is absent from JSON.
 */
package com.valrevan.service.api.cdr.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserInfo(

	@SerializedName("channel")
	var channel: String? = null,

	@SerializedName("mac_id")
	var macId: String? = null,

	@SerializedName("type")
	var type: String? = null,

	@SerializedName("party_id")
	var partyId: String? = null
) : Serializable
