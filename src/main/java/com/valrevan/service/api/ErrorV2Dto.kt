/*
 * Gson model for one error entry with a code and a message, both nullable.
 */
package com.valrevan.service.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ErrorV2Dto(

	@SerializedName("code")
	val code: String? = null,

	@SerializedName("message")
	val message: String? = null

) : Serializable
