/*
 * Term-deposit grace details; the end date stays an unparsed string, and a null inGracePeriod
 * means absent rather than false.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BbCloseAccountTermDepositDetails(
    @SerializedName("grace_end_date")
    var graceEndDate: String? = null,
    @SerializedName("in_grace_period")
    var inGracePeriod: Boolean? = null
) : Serializable
