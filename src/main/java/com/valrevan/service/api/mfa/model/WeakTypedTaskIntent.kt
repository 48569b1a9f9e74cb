/*
 * Maps a task intent that holds only its optional "payload" JSON object.
 */
package com.valrevan.service.api.mfa.model

import com.google.gson.annotations.SerializedName

data class WeakTypedTaskIntent(
    @SerializedName("payload")
    var payload: WeakTypedTaskPayload? = null
)
