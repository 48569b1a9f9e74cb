/*
 * Holds one delay variant's confirmation prompt plus the submitted and transaction texts, each of
 * which may be null.
 */
package com.valrevan.service.api.rtpfc

import com.google.gson.annotations.SerializedName

data class DelayDetails(
     @SerializedName(value = "confirmation")
    val confirmation: Confirmation?,
     @SerializedName(value = "submitted")
    val submitted: Introduction?,
     @SerializedName(value = "transaction")
    val transaction: Introduction?
)
