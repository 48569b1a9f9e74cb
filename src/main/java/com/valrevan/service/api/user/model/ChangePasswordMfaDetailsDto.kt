/*
 * Serializable model of nullable "apptype" and "session_id"; a plain class, so equality is by
 * identity.
 */
package com.valrevan.service.api.user.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ChangePasswordMfaDetailsDto(
    @SerializedName("apptype")
    val appType: String?,
    @SerializedName("session_id")
    val sessionId: String?
) : Serializable
