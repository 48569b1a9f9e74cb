/*
 * Wraps a task's initiation, one level above its transaction list.
 */
package com.valrevan.service.api.mfa.model

import com.google.gson.annotations.SerializedName

data class TaskPayload (
	@SerializedName("initiation") var initiation : TaskInitiation? = null
)
