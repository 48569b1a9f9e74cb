/*
 * Gathers all PayIDs with their account data and load or error state; a null hasPayIdNames or
 * hasEligibleAccount means unknown, which hasWarning never treats as false.
 */
package au.com.valrevan.repository.npp.model

import java.io.Serializable

data class PayIdData(
        val payIdAccounts: List<PayIdAccountData>,
        val isLoaded: Boolean,
        val payIdNameSuggestionList: List<String>?,
        val fatalError: Throwable? = null,
        val isTooManyRequestError: Boolean = false,
        val hasPayIdNames: Boolean? = null,
        val hasEligibleAccount: Boolean? = null
) : Serializable
