/*
 * Holds the users array; the list itself is allowed to be null.
 */
package com.valrevan.service.api.cdr.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CdrSecondaryUsers(
        @SerializedName("users")
        var users: List<CdrSecondaryUser>?
) : Serializable
