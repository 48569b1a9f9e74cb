package com.valrevan.service.api.account.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The summary of one loan facility.
 */
@Parcelize
data class FacilitySummaryDto(
    @SerializedName("facility_resource_id")
    val facilityResourceId: String? = null
) : Parcelable
