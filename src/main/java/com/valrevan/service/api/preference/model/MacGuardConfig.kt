/*
 * Holds one nullable flag that Gson reads and writes under showInsightsWidget, and it stays null
 * unless something sets it.
 */
package com.valrevan.service.api.preference.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class MacGuardConfig {
    @SerializedName("showInsightsWidget")
    var showInsightsWidget: Boolean? = null

    constructor()

    constructor(showInsightsWidget: Boolean?) {
        this.showInsightsWidget = showInsightsWidget
    }
}
