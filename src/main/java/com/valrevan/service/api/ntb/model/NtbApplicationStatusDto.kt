package com.valrevan.service.api.ntb.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Represents a payload when user requests the application status.
 *
 * @property status The status object.
 * @property accountNumber The account number.
 * @property accountName The account name.
 * @property resourceId The resource id.
 * @property channelId The channel id.
 * @property bsb The BSB number.
 * @property createdDate The date when this application created.
 * @property timeToLive Application time to live.
 */
data class NtbApplicationStatusDto(
    @SerializedName("status")
    val status: SubmitStatusDto? = null,
    @SerializedName("account_number")
    val accountNumber: String? = null,
    @SerializedName("account_name")
    val accountName: String? = null,
    @SerializedName("resource_id")
    val resourceId: String? = null,
    @SerializedName("channel_id")
    val channelId: String? = null,
    @SerializedName("bsb")
    val bsb: String? = null,
    @SerializedName("time_to_live")
    val timeToLive: Int? = null,
    @SerializedName("created_date")
    val createdDate: String? = null,
) : Serializable
