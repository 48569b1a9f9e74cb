/*
 * Maps three account status labels to enum constants through Gson, and an unmatched label
 * deserializes to null.
 */
package com.valrevan.service.api.mfa.model.adviseronline

import com.google.gson.annotations.SerializedName

enum class MfaAoPillStatus {
    @SerializedName("New account")
    NEW,

    @SerializedName("New nominated account")
    NEW_NOMINATED,

    @SerializedName("Death pension account")
    DEATH_PENSION
}
