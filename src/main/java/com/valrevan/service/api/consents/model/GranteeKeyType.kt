/*
 * Four grantee key kinds, each serialized by its exact name; Gson reads an unknown value as null.
 */
package com.valrevan.service.api.consents.model

import com.google.gson.annotations.SerializedName

enum class GranteeKeyType {
    @SerializedName("MAC")
    MAC,
    @SerializedName("ADVISOR_CODE")
    ADVISOR_CODE,
    @SerializedName("PORTFOLIO_ID")
    PORTFOLIO_ID,
    @SerializedName("DEALER_CODE")
    DEALER_CODE,
}
