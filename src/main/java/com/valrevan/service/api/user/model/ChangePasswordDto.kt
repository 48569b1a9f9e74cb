package com.valrevan.service.api.user.model

import com.google.gson.annotations.SerializedName

/**
 * Gson request body holding only the new password, sent under the key "passphrase".
 */
data class ChangePasswordDto(
    @SerializedName("passphrase")
    val newPassword: String
)
