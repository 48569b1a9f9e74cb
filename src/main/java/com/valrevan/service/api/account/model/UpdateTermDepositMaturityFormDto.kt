/*
 * Holds the choices for updating a term deposit at maturity as plain strings, with only the
 * maturity date required, and is passed around through java.io.Serializable. The companion defines
 * the accepted text for each field as constants and gathers the rollover terms into one ordered
 * list. It also gives a pattern for characters rejected from free-text instructions.
 */
package com.valrevan.service.api.account.model

import java.io.Serializable

data class UpdateTermDepositMaturityFormDto(
    val maturityDate: String,
    val maturityInstructions: String? = null,
    val specialInstructions: String? = null,
    val rolloverTerm: String? = null,
    val paymentFrequency: String? = null,
    val paymentMethod: String? = null
) : Serializable {
    companion object {
        const val MONTH = "month"
        const val YEAR = "year"
        const val P1M = "P1M"
        const val P3M = "P3M"
        const val P6M = "P6M"
        const val P12M = "P12M"
        const val MATURITY_REINVEST_PRINCIPAL = "Reinvest principal only"
        const val MATURITY_REINVEST_PRINCIPAL_INTEREST = "Reinvest principal and interest"
        const val MATURITY_WITHDRAWAL_ONLY = "Withdraw funds"
        const val PAYMENT_METHOD_REPAY_ACCOUNT_AT_MATURITY = "Pay to nominated bank account"
        const val PAYMENT_METHOD_REPAY_OF_INTEREST_BALANCE_API = "Transfer to Nominated Bank Account"
        const val PAYMENT_METHOD_REINVEST_AT_MATURITY = "Reinvest to term deposit"
        const val PAYMENT_FREQUENCY_MONTHLY = "Monthly"
        const val PAYMENT_FREQUENCY_QUARTERLY = "Quarterly"
        const val PAYMENT_FREQUENCY_HALF_YEARLY = "Half-yearly"
        const val PAYMENT_FREQUENCY_ANNUALLY = "Annually"
        const val PAYMENT_FREQUENCY_AT_MATURITY = "At maturity"
        const val ROLLOVER_1_MONTH = "1 month"
        const val ROLLOVER_2_MONTHS = "2 months"
        const val ROLLOVER_3_MONTHS = "3 months"
        const val ROLLOVER_4_MONTHS = "4 months"
        const val ROLLOVER_5_MONTHS = "5 months"
        const val ROLLOVER_6_MONTHS = "6 months"
        const val ROLLOVER_7_MONTHS = "7 months"
        const val ROLLOVER_8_MONTHS = "8 months"
        const val ROLLOVER_9_MONTHS = "9 months"

        const val ROLLOVER_1_YEAR = "1 year"
        const val ROLLOVER_2_YEARS = "2 years"
        const val ROLLOVER_3_YEARS = "3 years"
        const val ROLLOVER_4_YEARS = "4 years"
        const val ROLLOVER_5_YEARS = "5 years"

        /**
         * Ordered from the shortest term, 1 month, to the longest, 5 years: nine monthly terms
         * followed by five yearly ones, fourteen in all.
         */
        val ROLL_OVER_YEARS = listOf(ROLLOVER_1_MONTH, ROLLOVER_2_MONTHS, ROLLOVER_3_MONTHS, ROLLOVER_4_MONTHS,
            ROLLOVER_5_MONTHS,ROLLOVER_6_MONTHS, ROLLOVER_7_MONTHS, ROLLOVER_8_MONTHS, ROLLOVER_9_MONTHS,
            ROLLOVER_1_YEAR, ROLLOVER_2_YEARS, ROLLOVER_3_YEARS, ROLLOVER_4_YEARS, ROLLOVER_5_YEARS)

        /**
         * Matches any single character that is not a word character, asterisk, space, parenthesis,
         * period, comma or hyphen; for example, in "Roll over & pay" only "&" matches.
         */
        val REGEX_INSTRUCTIONS_BANNED_CHARACTERS = Regex("[^\\w\\* ().,-]")
    }
}
