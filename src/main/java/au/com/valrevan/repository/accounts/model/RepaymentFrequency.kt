/*
 * Maps repayment frequency strings to enum values, with UNKNOWN for anything unmatched.
 */
package au.com.valrevan.repository.accounts.model

import java.util.Locale

enum class RepaymentFrequency(val title: String = "", val description: String = "") {
    MONTHLY("monthly", "monthly"),
    QUARTERLY("quarterly", "quarterly"),
    HALF_YEARLY("half-yearly", "half yearly"),
    UNKNOWN;

    companion object {
        /**
         * Lowercases with the default locale and matches titles only, so "Half-Yearly" gives
         * HALF_YEARLY, while null or "half yearly" gives UNKNOWN.
         */
        fun fromString(title: String?): RepaymentFrequency = title?.run {
            values().associateBy({ it.title }, { it }).get(this.lowercase(Locale.getDefault())) ?: UNKNOWN
        } ?: UNKNOWN
    }
}
