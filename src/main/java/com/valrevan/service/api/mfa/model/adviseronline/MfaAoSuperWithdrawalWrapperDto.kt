/*
 * Reads a response whose payload sits under a top-level "data" key.
 */
package com.valrevan.service.api.mfa.model.adviseronline

import com.google.gson.annotations.SerializedName

data class MfaAoSuperWithdrawalWrapperDto(

    @SerializedName("data")
    var data: MfaAoSuperWithdrawalDto? = null
)
