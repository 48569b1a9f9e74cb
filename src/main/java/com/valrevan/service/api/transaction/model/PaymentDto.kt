/*
 * Payment details stored as four nullable strings. Gson maps each property to a key of the same
 * name, and the class does not implement Serializable.
 */
package com.valrevan.service.api.transaction.model

import com.google.gson.annotations.SerializedName

data class PaymentDto(
    @SerializedName("type") var type: String? = null,
    @SerializedName("context") var context: String? = null,
    @SerializedName("duration") var duration: String? = null,
    @SerializedName("releaseTs") var releaseTs: String? = null
)
