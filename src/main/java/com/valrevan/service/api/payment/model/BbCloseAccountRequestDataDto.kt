/*
 * Wraps a close-account initiation under the JSON key initiation, left null if absent.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbCloseAccountRequestDataDto(
    @SerializedName("initiation")
    var initiation: BbCloseAccountInitiation? = null
) : Serializable
