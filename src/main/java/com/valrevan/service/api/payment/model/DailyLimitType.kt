/*
 * Splits one daily limit into total, utilised and available amounts, each nullable.
 */
package com.valrevan.service.api.payment.model

data class DailyLimitType(
    val total: DailyLimitAmount?,
    val utilised: DailyLimitAmount?,
    val available: DailyLimitAmount?
)
