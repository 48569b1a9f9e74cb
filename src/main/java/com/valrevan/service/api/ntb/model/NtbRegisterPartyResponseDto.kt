package com.valrevan.service.api.ntb.model

import com.google.gson.annotations.SerializedName

/**
 * Adds the optional "party" object and passes code, status, message and error on to the base
 * response.
 */
class NtbRegisterPartyResponseDto(
    code: Long?,
    status: String?,
    message: String?,
    error: String?,
    @SerializedName("party")
    val party: Party? = null,
) : NtbAuthCodeResponseDto(code, status, message, error)
