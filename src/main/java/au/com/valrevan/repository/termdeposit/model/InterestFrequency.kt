/*
 * Enumerates interest payment frequencies, each with a display title and a description code, and
 * offers lookups by either field plus a mapping from title to months.
 */
package au.com.valrevan.repository.termdeposit.model

enum class InterestFrequency(val title: String = "", val description: String = "") {

    AT_MATURITY("At maturity", "AtMaturity"),
	MONTHLY("Monthly", "Monthly"),
	QUARTERLY("Quarterly", "Quarterly"),
    HALF_YEARLY("Half-yearly", "HalfYearly"),
    ANNUALLY("Annually", "Annually"),
    UNKNOWN;

	companion object {
        fun fromDescription(description: String?): InterestFrequency {
            // Returns the first entry whose description equals the argument exactly, comparing
            // case-sensitively.
            return InterestFrequency.values().filter { it.description == description }.get(0)
        }

        fun fromTitle(title: String?): InterestFrequency {
            return InterestFrequency.values().filter { it.title == title }.get(0)

        }
        /**
         * Maps a title to the months between payments, so "Quarterly" gives 3; AT_MATURITY,
         * UNKNOWN and any other title give null.
         */
        fun getInterestFrequencyInMonths(title: String?): Int? {
            return when(title) {
                MONTHLY.title -> 1
                QUARTERLY.title -> 3
                HALF_YEARLY.title -> 6
                ANNUALLY.title -> 12
                else -> null
            }
        }
	}
}
