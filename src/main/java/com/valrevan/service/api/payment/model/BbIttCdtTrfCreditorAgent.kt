/*
 * Holds a creditor agent's name, postal address and two identification strings as a Gson-mapped,
 * Serializable value whose fields all default to null.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbIttCdtTrfCreditorAgent(

    @SerializedName("name")
    var name:  String? = null,

    @SerializedName("postal_address")
    var postalAddress: PostalAddress? = null,

    @SerializedName("identification")
    var identification:  String? = null,

    @SerializedName("secondary_identification")
    var secondaryIdentification:  String? = null
):
    Serializable
