/*
 * Gson model holding a version number and the active and inactive widget lists. A missing key
 * leaves the version at 0 and the lists empty.
 */
package com.valrevan.service.api.preference.model.dashboard

import com.google.gson.annotations.SerializedName

data class WidgetListDto(
    @SerializedName("version")
    val version: Long = 0,

    @SerializedName("activeWidgets")
    val activeWidgetList: List<WidgetDto> = emptyList(),

    @SerializedName("inactiveWidgets")
    val inactiveWidgetList: List<WidgetDto> = emptyList()
)
