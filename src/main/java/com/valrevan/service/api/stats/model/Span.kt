/*
 * Lists the reporting periods, each tied to a string resource for its title; Gson reads and writes
 * them as single-letter codes.
 */
package com.valrevan.service.api.stats.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.R

enum class Span(var titleId: Int) {
    @SerializedName("D")
    DAY(R.string.daily),
    @SerializedName("M")
    MONTH(R.string.monthly),
    @SerializedName("W")
    WEEK(R.string.weekly),
    @SerializedName("Y")
    YEAR(R.string.yearly)


}
