/*
 * One secondary user record with mac_id, name and an active flag, each declared non-null in
 * Kotlin.
 */
package com.valrevan.service.api.cdr.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CdrSecondaryUser(
        @SerializedName("mac_id")
        var macId: String,

        @SerializedName("name")
        var name: String,

        @SerializedName("active")
        var active: Boolean
) : Serializable
