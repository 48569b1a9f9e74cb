/*
 * Parcelable holder whose one required field is read from the JSON key facility_summary.
 */
package com.valrevan.service.api.account.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class FacilitySummaryDataDto(
    @SerializedName("facility_summary")
    val facilitySummary: FacilitySummaryDto
) : Parcelable
