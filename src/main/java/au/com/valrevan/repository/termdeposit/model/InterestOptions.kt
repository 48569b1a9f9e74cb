/*
 * Enumerates where interest goes, either reinvested or paid into a nominated account, with lookups
 * that return UNKNOWN when nothing matches.
 */
package au.com.valrevan.repository.termdeposit.model

import app.payment2.equalsIgnoreCaseOrNull

enum class InterestOptions(val title: String = "", val description: String = "") {

    REINVESTMENT_OPTION_TERM_DEPOSIT ("Reinvest to term deposit", "ReinvestToTermDeposit"),
	REINVESTMENT_OPTION_PAY_TO_ACCOUNT ("Pay into my nominated account", "PayToNominatedBankAccount"),
    UNKNOWN;

	companion object {
        
		fun fromDescription(description: String?): InterestOptions {
            // Uses an exact, case-sensitive match on the description.
            return InterestOptions.values().find { it.description == description } ?: UNKNOWN
		}

		/**
		 * Compares the argument with each entry's title, not its description; only a true result
		 * from equalsIgnoreCaseOrNull counts, so null or false moves on to the next entry.
		 */
		fun of(description: String?): InterestOptions {
			for(entry in InterestOptions.values()){
				if(description.equalsIgnoreCaseOrNull(entry.title) == true){
					return entry
				}
			}
			return UNKNOWN
		}
	}
}
