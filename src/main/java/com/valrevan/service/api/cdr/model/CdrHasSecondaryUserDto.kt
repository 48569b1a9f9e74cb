/*
 * Holds a nullable flag, read from has_secondary_user, telling whether a secondary user exists.
 */
package com.valrevan.service.api.cdr.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CdrHasSecondaryUserDto(
    @SerializedName("has_secondary_user")
    var hasSecondaryUser: Boolean?,
): Serializable
