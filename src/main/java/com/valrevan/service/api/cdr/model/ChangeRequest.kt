/*
 * Change request with nullable id, decisions and status; decisions has no @SerializedName, so Gson
 * uses the property name.
 */
package com.valrevan.service.api.cdr.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChangeRequest(
        @SerializedName("id")
        var id : String?,
        var decisions:List<Decision>?,
        @SerializedName("status")
        var status : Status?
        ): Serializable {
    /**
     * Each status serializes to its own name, since the annotations repeat the constant names.
     */
    enum class Status {
        @SerializedName("PENDING")
        PENDING,
        @SerializedName("COMPLETED")
        COMPLETED,
        @SerializedName("CANCELLED")
        CANCELLED
    }
}
