/*
 * Request body for a file payment: ids, status, string timestamps, initiation and validation, each
 * bound by Gson to its snake_case key.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * With every field defaulted to null, an empty instance can be built and filled in later.
 */
data class BbFilePaymentRequestDto(
    @SerializedName("consent_id")
    var consentId: String? = null,
    @SerializedName("creation_date_time")
    var creationDateTime: String? = null,
    @SerializedName("file_execution_date")
    var fileExecutionDate: String? = null,
    @SerializedName("initiation")
    var initiation: BbFilePaymentInitiation? = null,
    @SerializedName("parent_id")
    var parentId: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("status_update_time")
    var statusUpdateTime: String? = null,
    @SerializedName("validation")
    var validation: BbFilePaymentValidation? = null,
): Serializable
