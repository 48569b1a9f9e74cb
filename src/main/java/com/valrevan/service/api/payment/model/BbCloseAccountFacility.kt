/*
 * Serializable Gson pair of facility name and number, both nullable strings left null when
 * missing.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BbCloseAccountFacility(

        @SerializedName("facility_name")
        var facilityName: String? = null,

        @SerializedName("facility_number")
        var facilityNumber: String? = null
) : Serializable
