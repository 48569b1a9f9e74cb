/*
 * Fixes the channel response wrapper's payload as a list of budget summaries.
 */
package com.valrevan.service.api.budgets.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class BudgetSummaryListDto : ChannelResponseWrapperDto<List<BudgetSummaryDto>>()
