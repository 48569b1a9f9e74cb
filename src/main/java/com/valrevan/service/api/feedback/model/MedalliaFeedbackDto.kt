/*
 * Top-level feedback body that pairs a form id with its dynamic data, serialized by Gson under
 * formId and dynamicData.
 */
package com.valrevan.service.api.feedback.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MedalliaFeedbackDto(
        @SerializedName("formId")
        val formId: String,
        @SerializedName("dynamicData")
        val dynamicData: DynamicData
) : Serializable
