/*
 * Holds one consent record mapped by Gson from snake_case JSON keys. Every property is a nullable
 * var that defaults to null, so a key missing from the payload leaves that field null and callers
 * must null-check each value.
 */
package com.valrevan.service.api.cdr.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Dates are kept as unparsed strings, and Java serialization of an instance also needs each
 * CdrScope in scopes to be Serializable.
 */
data class ConsentInfo(
	@SerializedName("adr_logo_uri")
	var adrLogoUri: String? = null,

	@SerializedName("adr_name")
	var adrName: String? = null,

	@SerializedName("client_id")
	var clientId: String? = null,

	@SerializedName("consent_id")
	var consentId: String? = null,

	@SerializedName("context")
	var context: String? = null,

	@SerializedName("expiry_date")
	var expiryDate: String? = null,

	@SerializedName("history_duration")
	var historyDuration: Int? = null,

	@SerializedName("permission")
	var permission: String? = null,

	@SerializedName("revocation_date")
	var revocationDate: String? = null,

	@SerializedName("role")
	var role: String? = null,

	@SerializedName("scopes")
	var scopes: List<CdrScope>? = null,

	@SerializedName("sharing_duration")
	var sharingDuration: Int? = null,

	@SerializedName("start_date")
	var startDate: String? = null,

	@SerializedName("status")
	var status: String? = null,

	@SerializedName("type")
	var type: String? = null,

	@SerializedName("creator_flag")
	var creatorFlag: Boolean? = null,

	@SerializedName("creator_id")
	var creatorId: String? = null,

	@SerializedName("creator_name")
	var creatorName: String? = null
) : Serializable
