/*
 * Returns the stored config when present; otherwise it builds a default one from the given account
 * ids, empty if those are null.
 */
@file:JvmName("CashFlowSummaryConfigDtoKt")

package com.valrevan.service.api.preference.model.dashboard

fun generateCashFlowSummaryConfig(
    dto: CashFlowSummaryConfigDto?,
    accountIds: List<String>?
) = dto ?: CashFlowSummaryConfigDto(
    accountIds = accountIds ?: emptyList()
)
