package com.valrevan.service.api.gcm.model.notificationsettingsv2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Data Model object for an entry of the Medium Info list
 */
data class MediumInfoDto(

    /**
     * unique id for medium info
     */
    @SerializedName("id") val id: String,

    /**
     * the type of Medium
     */
    @SerializedName("medium") val mediumType: MediumType,

    /**
     * display name of the medium
     */
    @SerializedName("displayName") val displayName: String,

    /**
     * medium description
     */
    @SerializedName("description") val description: String?,

    /**
     * number to indicate where in the list of MediumInfo list this should be displayed in order of
     */
    @SerializedName("rank") val rank: Int?,

    /**
     * timestamp of MediumInfo
     */
    @SerializedName("updateTimestamp") val updateTimestamp: String?

) : Serializable
