/*
 * Holds raw consent strings and turns them into yes/no checks by exact, case-sensitive string
 * matches.
 */
package au.com.valrevan.repository.accounts.model

import java.io.Serializable

data class Consents(
    var creditLimitIncreaseInvite: String? = null,

    var overlimit: String? = null
) : Serializable {

    fun isConsentProvidedForCreditLimitInvite(): Boolean = creditLimitIncreaseInvite == "yes"

    fun isConsentProvidedForOverlimit(): Boolean = overlimit == "yes"

    /**
     * Reads the same overlimit field as the check above, so at most one of the two is true.
     */
    fun isConsentBankEnforced(): Boolean = overlimit == "bank_enforced"

    @Retention(AnnotationRetention.SOURCE)
    annotation class Consent
}
