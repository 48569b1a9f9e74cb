package com.valrevan.service.api.termdeposit.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Data class for capturing details of the submit application response.
 */
data class SubmitDataDto(

    @SerializedName("status")
    val status : String? = null,

    @SerializedName("activity_id")
    var activityId : String? = null,

    @SerializedName("challenge_required")
    var challengeRequired : Boolean? = null,

    @SerializedName("account_number")
    val accountNumber: String? = null,

    @SerializedName("account_name")
    val accountName: String? = null,

    @SerializedName("resource_id")
    val resourceId: String? = null,

    @SerializedName("channel_id")
    val channelId: String? = null,

    @SerializedName("bsb")
    val bsb: String? = null

) : Serializable
