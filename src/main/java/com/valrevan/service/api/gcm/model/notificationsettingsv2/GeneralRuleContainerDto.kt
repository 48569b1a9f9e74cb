package com.valrevan.service.api.gcm.model.notificationsettingsv2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Represents an API Container Object for handling errors and warnings for the GCM General rules call
 * data is the returned data using the GeneralRuleDataDto object
 */
data class GeneralRuleContainerDto(

    /**
     * response data
     */
    @SerializedName("data") val data: GeneralRuleDataDto?,

    /**
     * response error object
     */
    @SerializedName("error") val error: ResponseContainerError?,

    /**
     * response warning object
     */
    @SerializedName("warning") val warning: ResponseContainerWarning?

) : Serializable
