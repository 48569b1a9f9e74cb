/*
 * Wraps an AllWidgetListOrderDto in MicroDto, defaulting to an empty one; @Keep stops shrinkers
 * removing or renaming the class.
 */
package com.valrevan.service.api.preference.model.dashboard

import androidx.annotation.Keep
import com.valrevan.service.api.preference.model.MicroDto

@Keep
class AllWidgetOrderWrapperDto(allWidgetListOrderDto: AllWidgetListOrderDto = AllWidgetListOrderDto()) :
    MicroDto<AllWidgetListOrderDto>(allWidgetListOrderDto)
