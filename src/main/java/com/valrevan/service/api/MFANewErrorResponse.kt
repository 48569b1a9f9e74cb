/*
 * Error body wrapper that Gson fills by reading only the "data" key as the MFA payload.
 */
package com.valrevan.service.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MFANewErrorResponse (

	@SerializedName("data")
	val mfaPayloadError: MFAPayloadNewErrorObjectResponseWrapper? = null

) : Serializable
