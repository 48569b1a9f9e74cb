/*
 * Gson body for an audit report over a fromDate–toDate range; download defaults to true when the
 * object is built in Kotlin.
 */
package com.valrevan.service.api.report.model

import com.google.gson.annotations.SerializedName

data class AuditReportDto(
    @SerializedName("name")
    val name: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("fromDate")
    val fromDate: String,
    @SerializedName("toDate")
    val toDate: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("download")
    val download: Boolean = true
)
