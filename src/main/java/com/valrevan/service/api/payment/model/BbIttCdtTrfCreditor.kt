/*
 * Describes a creditor by name, contact details and postal address, each optional and serialized
 * under its snake_case JSON key.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbIttCdtTrfCreditor(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("contact_details")
    var contactDetails: BbIttCdtTrfCreditorContactDetails? = null,
    @SerializedName("postal_address")
    var postalAddress: PostalAddress? = null
) : Serializable
