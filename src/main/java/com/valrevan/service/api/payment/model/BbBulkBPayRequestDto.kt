/*
 * Holds a bulk BPay request record for Gson, binding each property to a snake_case JSON key and
 * nesting the initiation and validation parts as their own objects.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Times stay unparsed strings, and absent keys leave properties null.
 */
data class BbBulkBPayRequestDto(
    @SerializedName("consent_id")
    var consentId: String? = null,
    @SerializedName("creation_date_time")
    var creationDateTime: String? = null,
    @SerializedName("file_execution_date")
    var fileExecutionDate: String? = null,
    @SerializedName("initiation")
    var initiation: BbBulkBPayInitiation? = null,
    @SerializedName("parent_id")
    var parentId: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("status_update_time")
    var statusUpdateTime: String? = null,
    @SerializedName("validation")
    var validation: BbBulkBPayValidation? = null
) : Serializable
