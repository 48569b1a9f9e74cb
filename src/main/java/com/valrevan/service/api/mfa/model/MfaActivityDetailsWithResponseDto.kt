/*
 * Adds a response_payload wrapped in ChannelResponseWrapperDto to the activity details; the
 * parent's fields start at their defaults and Gson fills them.
 */
package com.valrevan.service.api.mfa.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.model.ChannelResponseWrapperDto

open class MfaActivityDetailsWithResponseDto<REQUEST_PAYLOAD, RESPONSE_DATA>(
        @SerializedName("response_payload") val response: ChannelResponseWrapperDto<RESPONSE_DATA>? = null) : MfaActivityDetailsDto<REQUEST_PAYLOAD>()
