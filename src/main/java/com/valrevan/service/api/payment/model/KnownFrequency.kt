/*
 * Recurrence intervals whose Gson names equal the constant names, so incoming JSON must use these
 * exact uppercase strings to match.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName

enum class KnownFrequency {
    @SerializedName("DAILY")
    DAILY,

    @SerializedName("WEEKLY")
    WEEKLY,

    @SerializedName("FORTNIGHTLY")
    FORTNIGHTLY,

    @SerializedName("MONTHLY")
    MONTHLY,

    @SerializedName("QUARTERLY")
    QUARTERLY,

    @SerializedName("HALF_YEARLY")
    HALF_YEARLY,

    @SerializedName("YEARLY")
    YEARLY
}
