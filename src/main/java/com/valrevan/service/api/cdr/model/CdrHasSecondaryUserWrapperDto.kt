/*
 * Wraps the secondary-user flag under the data key of the response.
 */
package com.valrevan.service.api.cdr.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CdrHasSecondaryUserWrapperDto(
    @SerializedName("data")
    var data: CdrHasSecondaryUserDto?
): Serializable
