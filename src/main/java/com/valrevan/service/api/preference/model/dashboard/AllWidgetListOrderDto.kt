/*
 * Gson model that reads and writes a widget list under the "widgets-mobile" key, empty by default.
 */
package com.valrevan.service.api.preference.model.dashboard

import com.google.gson.annotations.SerializedName

data class AllWidgetListOrderDto(
    @SerializedName("widgets-mobile")
    var widgetListDto: WidgetListDto = WidgetListDto()
)
