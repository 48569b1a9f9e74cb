/*
 * Gson model that pairs a resource id with a repayment due date, both nullable strings kept as
 * given; it is Serializable for Java serialization.
 */
package com.valrevan.service.api.preference.model.dashboard

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RepaymentTileDismissedItemDto(
    @SerializedName("resource_id") val resourceId: String? = null,
    @SerializedName("repayment_due_date") val repaymentDueDate: String? = null
) : Serializable
