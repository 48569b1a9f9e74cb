/*
 * Adds a reinvestment check to the maturity form, exposed to Java under the class name
 * UpdateTermDepositMaturityFormDtoKt.
 */
@file:JvmName("UpdateTermDepositMaturityFormDtoKt")

package com.valrevan.service.api.account.model

/**
 * Checks whether the maturity instructions reinvest the deposit.
 */
fun UpdateTermDepositMaturityFormDto.hasInvestmentOptions(): Boolean {
    // Exact, case-sensitive string matches, so null, "Withdraw funds" or any other text returns
    // false.
    return this.maturityInstructions == UpdateTermDepositMaturityFormDto.MATURITY_REINVEST_PRINCIPAL_INTEREST ||
        this.maturityInstructions == UpdateTermDepositMaturityFormDto.MATURITY_REINVEST_PRINCIPAL
}
