/*
 * Holds three nullable fields that Gson maps to the keys shown, and each one stays null when its
 * key is absent or never set.
 */
package com.valrevan.service.api.preference.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class NewToBankStateDto(

        @SerializedName("productId")
        var productId: String? = null,

        @SerializedName("welcomeMessageShown")
        var welcomeMessageShown: Boolean? = null,

        @SerializedName("cardMessageDismissed")
        var cardMessageDismissed: Boolean? = null
)
