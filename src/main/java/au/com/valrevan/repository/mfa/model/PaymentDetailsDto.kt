/*
 * Gson maps the JSON field "id" onto paymentId when reading or writing.
 */
package au.com.valrevan.repository.mfa.model

import com.google.gson.annotations.SerializedName

data class PaymentDetailsDto(
    @SerializedName("id")
    val paymentId : String
)
