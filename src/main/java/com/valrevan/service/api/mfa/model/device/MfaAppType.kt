package com.valrevan.service.api.mfa.model.device

import com.google.gson.annotations.SerializedName

/**
 * Represents the type of Multi-Factor Authentication (MFA) app used for authentication.
 */
enum class MfaAppType {
    /**
     * Authenticator app.
     */
    @SerializedName("authenticator")
    AUTHENTICATOR,

    /**
     * Mobile banking app.
     */
    @SerializedName("mbanking")
    MBANKING
}
