/*
 * Maps fee frequency text to an enum value that carries a display description, falling back to
 * UNKNOWN.
 */
package au.com.valrevan.repository.accounts.model

import java.util.Locale

enum class FeesFrequency(val title: String = "", val description: String = "") {
    MONTHLY("monthly", "Charged every month, next fee will be debited "),
    QUARTERLY("quarterly", "Charged every three months, next fee will be debited "),
    HALF_YEARLY("half-yearly", "Charged every six months, next fee will be debited "),
    UNKNOWN();

    companion object {
        /**
         * Matching lowercases the input under the default locale, so "Monthly" gives MONTHLY; null
         * or any unmatched text gives UNKNOWN.
         */
        fun fromString(string: String?): FeesFrequency {
            return when (string?.lowercase(Locale.getDefault())) {
                MONTHLY.title     -> MONTHLY
                QUARTERLY.title   -> QUARTERLY
                HALF_YEARLY.title -> HALF_YEARLY
                else              -> UNKNOWN
            }
        }
    }
}
