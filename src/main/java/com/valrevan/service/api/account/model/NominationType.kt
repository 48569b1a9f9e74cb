/*
 * Lists nomination kinds; Gson reads and writes each constant by its lowercase JSON name.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName

enum class NominationType {
    @SerializedName("repayment")
    REPAYMENTS,
    @SerializedName("fee")
    FEES,
    @SerializedName("car_loan")
    CAR_LOAN
}
