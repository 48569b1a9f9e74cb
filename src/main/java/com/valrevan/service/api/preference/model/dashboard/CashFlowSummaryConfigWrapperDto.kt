/*
 * Wraps an optional CashFlowSummaryConfigDto in MicroDto; the default wraps null, and @Keep keeps
 * the class through shrinking.
 */
package com.valrevan.service.api.preference.model.dashboard

import androidx.annotation.Keep
import com.valrevan.service.api.preference.model.MicroDto

@Keep
class CashFlowSummaryConfigWrapperDto(dto: CashFlowSummaryConfigDto? = null) :
    MicroDto<CashFlowSummaryConfigDto>(dto)
