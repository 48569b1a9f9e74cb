/*
 * Pairs a type string with a value string read from JSON. Both are nullable and default to null.
 */
package com.valrevan.service.api.bos.model

import com.google.gson.annotations.SerializedName

data class StatusDto(

        @SerializedName("type")
        val type: String? = null,

        @SerializedName("value")
        val value: String? = null

) {
    companion object {
        /**
         * A known value for type. Parsing does not check type against it, so callers compare
         * explicitly.
         */
        const val TYPE_ABR = "ABR"
    }
}
