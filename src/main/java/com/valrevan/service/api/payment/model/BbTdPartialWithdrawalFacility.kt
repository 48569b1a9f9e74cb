/*
 * Gson-mapped facility of a partial withdrawal account, holding its name and number as nullable
 * strings.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbTdPartialWithdrawalFacility(
        @SerializedName("facility_name") var facilityName: String? = null,
        @SerializedName("facility_number") var facilityNumber: String? = null
) : Serializable
