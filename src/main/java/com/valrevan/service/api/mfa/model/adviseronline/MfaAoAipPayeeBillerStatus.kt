/*
 * Marks a payee or biller as new or amended in JSON.
 */
package com.valrevan.service.api.mfa.model.adviseronline

import com.google.gson.annotations.SerializedName

enum class MfaAoAipPayeeBillerStatus {

    @SerializedName("NEW")
    NEW,
    @SerializedName("AMENDED")
    AMENDED
}
