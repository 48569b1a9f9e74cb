/*
 * Groups the two optional delay variants, d1 and h1, read by Gson.
 */
package com.valrevan.service.api.rtpfc

import com.google.gson.annotations.SerializedName

data class Delay(
    @SerializedName(value = "d1")
    val d1: DelayDetails?,
    @SerializedName(value = "h1")
    val h1: DelayDetails?
)
