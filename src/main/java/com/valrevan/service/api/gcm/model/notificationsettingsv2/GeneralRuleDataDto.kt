package com.valrevan.service.api.gcm.model.notificationsettingsv2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Represents an API DTO (Data transfer object) specially for the general rule container, data is the general rules dto
 */
data class GeneralRuleDataDto(

    /**
     * General rules data
     */
    @SerializedName("getGeneralRule") val getGeneralRuleData: GeneralRuleDto?

) : Serializable
