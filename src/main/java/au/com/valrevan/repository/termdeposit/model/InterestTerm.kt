/*
 * Enumerates term deposit lengths, pairing a display title with an ISO 8601 style period code such
 * as P12M. Each lookup scans the entries in declaration order, returns the first match and returns
 * UNKNOWN otherwise.
 */
package au.com.valrevan.repository.termdeposit.model

import app.payment2.equalsIgnoreCaseOrNull

enum class InterestTerm(val title: String = "", val description: String = "") {

    TERM_1MONTH ("1 month", "P1M"),
    TERM_2MONTHS ("2 months", "P2M"),
    TERM_3MONTHS ("3 months", "P3M"),
    TERM_4MONTHS ("4 months", "P4M"),
    TERM_6MONTHS ("6 months", "P6M"),
    TERM_9MONTHS ("9 months", "P9M"),
    /**
     * Years are coded in months, so one year is P12M rather than P1Y, and a lookup of "P1Y" finds
     * no entry.
     */
    TERM_1YEAR ("1 year", "P12M"),
    TERM_2YEARS ("2 years", "P24M"),
    TERM_3YEARS ("3 years", "P36M"),
    TERM_4YEARS ("4 years", "P48M"),
    TERM_5YEARS ("5 years", "P60M"),
    UNKNOWN;

	companion object {
		/**
		 * Uses an exact, case-sensitive comparison of the description.
		 */
		fun fromDescription(description: String?): InterestTerm {
			for(entry in InterestTerm.values()){
				if(entry.description == description){
					return entry
				}
			}
			return UNKNOWN
		}

        fun fromTitle(title: String?): InterestTerm {
            for(entry in InterestTerm.values()){
                if(entry.title == title){
                    return entry
                }
            }
            return UNKNOWN
        }

        fun fromTitleOrDescription(titleOrDescription: String?): InterestTerm {
            // Null returns here, before equalsIgnoreCaseOrNull is called on the argument.
            if (titleOrDescription == null) {
                return UNKNOWN
            }
            for(entry in InterestTerm.values()){
                // Each entry is tested on its title and then its description, so "1 year" and
                // "P12M" both resolve to TERM_1YEAR.
                if(titleOrDescription.equalsIgnoreCaseOrNull(entry.title) == true
                    || titleOrDescription.equalsIgnoreCaseOrNull(entry.description) == true){
                    return entry
                }
            }
            return UNKNOWN
        }
    }
}
