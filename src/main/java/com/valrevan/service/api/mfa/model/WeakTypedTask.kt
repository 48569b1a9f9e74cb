/*
 * Maps one task object whose only field is the optional "intent" JSON object.
 */
package com.valrevan.service.api.mfa.model

import com.google.gson.annotations.SerializedName

data class WeakTypedTask(
    @SerializedName("intent")
    var intent: WeakTypedTaskIntent? = null
)
