/*
 * Contract for items that may carry a WidgetDto, or return null.
 */
package com.valrevan.service.api.preference.model.dashboard

interface ItemWidget {
    fun getWidget(): WidgetDto?
}
