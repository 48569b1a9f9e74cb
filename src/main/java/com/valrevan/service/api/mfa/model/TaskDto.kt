/*
 * Holds one task's intent, whose meta the payee extension functions read.
 */
package com.valrevan.service.api.mfa.model

import com.google.gson.annotations.SerializedName

data class TaskDto(
	@SerializedName("intent") var intent: Intent? = null
)
