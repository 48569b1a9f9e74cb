/*
 * Holds the payee's meta block; frequency stays 0 unless the JSON supplies it.
 */
package com.valrevan.service.api.payee.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PayeeMetaDto(
    @SerializedName("frequency")
    var frequency: Int = 0,
): Serializable
