/*
 * Lists the payment schedule kinds, which Gson reads and writes as lowercase strings.
 */
package com.valrevan.service.api.mfa.model.adviseronline

import com.google.gson.annotations.SerializedName

enum class MfaAoAipScheduleType {
    @SerializedName("immediate")
    IMMEDIATE,

    @SerializedName("future")
    FUTURE,

    @SerializedName("recurring")
    RECURRING
}
