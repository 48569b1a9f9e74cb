/*
 * Carries the Boolean returned under the updateGeneralMediumRule key; it is nullable, so a missing
 * key is tolerated.
 */
package com.valrevan.service.api.gcm.model.notificationsettingsv2

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UpdateGeneralMediumRuleDataDto(

        @SerializedName("updateGeneralMediumRule")
        val updateGeneralMediumRule: Boolean?
): Serializable
