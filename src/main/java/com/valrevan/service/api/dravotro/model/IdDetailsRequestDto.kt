/*
 * Request body carrying an optional scan type, null when not given.
 */
package com.valrevan.service.api.dravotro.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IdDetailsRequestDto (
        @SerializedName("scanType")
        val scanType: String? = null
) : Serializable
