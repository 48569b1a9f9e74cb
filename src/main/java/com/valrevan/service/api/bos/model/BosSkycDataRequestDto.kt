/*
 * Request body that carries only an optional application id.
 */
package com.valrevan.service.api.bos.model

import com.google.gson.annotations.SerializedName

data class BosSkycDataRequestDto(@SerializedName("applicationId") val applicationId: String? = null)
