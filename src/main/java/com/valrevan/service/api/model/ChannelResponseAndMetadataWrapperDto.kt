/*
 * Models a channel response envelope that Gson fills from the keys named in SerializedName, with
 * typed data and metadata.
 */
package com.valrevan.service.api.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.Dto

open class ChannelResponseAndMetadataWrapperDto<RESPONSE_DATA, RESPONSE_METADATA : MetadataDto>(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("data")
    var data: RESPONSE_DATA? = null,
    @SerializedName("auditId")
    val auditId: String? = null,
    @SerializedName("messageKey")
    val messageKey: String? = null,
    @SerializedName("meta")
    val meta: RESPONSE_METADATA? = null,
    @SerializedName("limit")
    val limit: Int? = null
) : Dto() {

    /**
     * Reads and writes pass through to meta; when meta is null the getter yields null and a set
     * value is dropped.
     */
    var serverTime: String?
        get() = meta?.serverTime
        set(value) {
            meta?.serverTime = value
        }
}
