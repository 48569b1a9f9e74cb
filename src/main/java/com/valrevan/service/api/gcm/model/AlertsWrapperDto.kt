/*
 * Pairs a nullable alert list with its nullable paging and trace metadata.
 */
package com.valrevan.service.api.gcm.model

import com.valrevan.service.api.Dto

data class AlertsWrapperDto(
    var data: List<AlertDto>?,
    var meta: AlertMetaDto?
) : Dto()
