/*
 * Wraps a list of dismissed repayment-tile entries in MicroDto, empty by default.
 */
package com.valrevan.service.api.preference.model.dashboard

import com.valrevan.service.api.preference.model.MicroDto

class RepaymentTileDismissedDto(items: List<RepaymentTileDismissedItemDto> = emptyList()) : MicroDto<List<RepaymentTileDismissedItemDto>>(items)
