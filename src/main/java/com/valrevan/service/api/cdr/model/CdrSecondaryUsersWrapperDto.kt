/*
 * Outer envelope that nests CdrSecondaryUsers under a nullable data key.
 */
package com.valrevan.service.api.cdr.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CdrSecondaryUsersWrapperDto(
        @SerializedName("data")
        var data: CdrSecondaryUsers?
) : Serializable
