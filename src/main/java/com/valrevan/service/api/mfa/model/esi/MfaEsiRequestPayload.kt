/*
 * Serializable Gson payload carrying resource id lists and closed account records; every field is
 * nullable, so a JSON key that is absent stays null.
 */
package com.valrevan.service.api.mfa.model.esi

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MfaEsiRequestPayload(

    @SerializedName("creation_date_time")
    var creationDateTime: String? = null,

    @SerializedName("softwareProductName")
    var softwareProductName: String? = null,

    @SerializedName("resourceIds")
    var resourceIds: List<String>? = null,

    @SerializedName("openResourceIds")
    var openResourceIds: List<String>? = null,

    @SerializedName("closedAccountDetails")
    var closedAccountDetails: List<MfaEsiClosedAccountDto>? = null
) : Serializable
