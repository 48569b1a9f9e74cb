/*
 * Gson-mapped, Serializable response wrapper for the dynamic-rule update: data holds the result,
 * while errors and warning report problems, each nullable when absent.
 */
package com.valrevan.service.api.gcm.model.notificationsettingsv2

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UpdateGeneralDynamicRuleContainerDto(

        @SerializedName("data")
        val data: UpdateGeneralDynamicRuleDataDto?,

        @SerializedName("errors")
        val errors: List<ResponseContainerError>?,

        @SerializedName("warning")
        val warning: ResponseContainerWarning?
): Serializable
