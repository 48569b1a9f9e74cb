/*
 * Holds the list of dismissed card message ids, empty by default.
 */
package com.valrevan.service.api.preference.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
class CardMessageConfigDto(
    @SerializedName("dismissed")
    var dismissed: List<String> = emptyList()
) : Serializable
